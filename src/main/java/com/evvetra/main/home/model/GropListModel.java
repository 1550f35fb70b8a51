/*
 * Carries one page of a shop's coupons as the list under msg. There are getters only, so every
 * value comes from parsing the response.
 */
package com.evvetra.main.home.model;

import java.util.List;

/**
 * A page of a shop's coupons. StartTime and EndTime come as "/Date(ms)/" strings.
 */
public class GropListModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int CouponId;
        private String CouponName;
        private double Price;
        private String ShopName;
        /**
         * Kept as the raw string, as is EndTime. A caller has to take the milliseconds out from
         * between the parentheses before using it as a time.
         */
        private String StartTime;
        private String EndTime;

        public int getCouponId() {
            return CouponId;
        }

        public String getCouponName() {
            return CouponName;
        }

        public double getPrice() {
            return Price;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }
    }
}

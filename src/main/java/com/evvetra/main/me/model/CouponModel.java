/*
 * Holds a list of coupon records in msg; each record carries an id, a shop name, a price, a start
 * and end time and a coupon name, with plain getters and setters.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class CouponModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        /**
         * recordId identifies this coupon record and reads 0 until set.
         */
        private int recordId;
        private String shopName;
        /**
         * price is a double taken as given; nothing here rounds it or checks its range.
         */
        private double price;
        /**
         * startTime and endTime are kept as Strings, so any date parsing or comparison is left to
         * the code that reads them.
         */
        private String startTime;
        private String endTime;
        private String couponName;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }
}

/*
 * Holds a list of goods found for a keyword in msg: each has an image, a name and a list of price
 * tiers, all readable through getters only.
 */
package com.evvetra.main.search.model;

import java.util.List;

/**
 * Reply of SearchProduct for a keyword: the matching goods with their price tiers.
 */
public class SearchGoodsContentModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String ProductImg;
        private String ProductName;
        /**
         * ProductPrice is a list of tiers, not one number; it stays null until set, so code
         * reading it needs a null check.
         */
        private List<ProductPriceBean> ProductPrice;

        public String getProductImg() {
            return ProductImg;
        }

        public String getProductName() {
            return ProductName;
        }

        public List<ProductPriceBean> getProductPrice() {
            return ProductPrice;
        }

        /**
         * Each tier gives Initial, EndNumber and money; this class does not order the tiers or
         * check that they do not overlap.
         */
        public static class ProductPriceBean {

            private int Initial;
            private int EndNumber;
            private double money;

            public int getInitial() {
                return Initial;
            }

            public int getEndNumber() {
                return EndNumber;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}

/*
 * Describes one page of goods. Each item has an integer id, a name, an image path and a list of
 * price tiers, and each tier holds two integers, Initial and EndNumber, and a money amount. A list
 * field is null when the reply omits it.
 */
package com.evvetra.main.goods.model;

import java.util.List;

/**
 * Reply of SearchProduct and ShopProduct: one page of goods, each with its price tiers.
 */
public class GoodsMessageModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int ProductId;
        private String ProductName;
        private String ProductImg;
        private List<ProductPriceBean> ProductPrice;

        public int getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public List<ProductPriceBean> getProductPrice() {
            return ProductPrice;
        }

        public static class ProductPriceBean {

            private int Initial;
            private int EndNumber;
            /**
             * The amount is a double, so totals computed from it carry binary rounding: 0.1 + 0.2
             * gives 0.30000000000000004.
             */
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

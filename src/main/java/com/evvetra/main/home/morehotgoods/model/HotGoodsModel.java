/*
 * Carries one page of hot products under msg, read through getters only. Instead of a single
 * price, each product holds its sale count and a list of quantity price tiers.
 */
package com.evvetra.main.home.morehotgoods.model;

import java.util.List;

/**
 * A page of the hot products list.
 */
public class HotGoodsModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int ProductId;
        private String ProductName;
        private String ProductImg;
        private int SaleCounts;
        /**
         * To price a quantity, use the tier whose range from Initial to EndNumber contains it; its
         * money is the unit price. For example, with tiers 1–9 at 5.0 and 10–99 at 4.5, 12 pieces
         * cost 12 × 4.5 = 54.0.
         */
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

        public int getSaleCounts() {
            return SaleCounts;
        }

        public List<ProductPriceBean> getProductPrice() {
            return ProductPrice;
        }

        /**
         * One quantity tier: from Initial to EndNumber pieces at money each.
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

package com.evvetra.main.home.model;

import java.util.List;

/**
 * The SKU data of a product used by the cart popup: stock, price tiers and the colours and sizes
 * to pick from.
 */
public class ProductSKUDetailModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int productId;
        private String productName;
        /**
         * A server path; the popup puts the image host in front of it.
         */
        private String productImg;
        private int stock;
        private Object version;
        private List<ProductPriceBean> productPrice;
        private List<ColorBean> color;
        private List<SizeBean> size;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getStock() {
            return stock;
        }

        public Object getVersion() {
            return version;
        }

        public List<ProductPriceBean> getProductPrice() {
            return productPrice;
        }

        public List<ColorBean> getColor() {
            return color;
        }

        public List<SizeBean> getSize() {
            return size;
        }

        /**
         * One quantity tier: from initial to endNumber pieces at money each.
         */
        public static class ProductPriceBean {

            private int initial;
            private int endNumber;
            private double money;

            public int getInitial() {
                return initial;
            }

            public int getEndNumber() {
                return endNumber;
            }

            public double getMoney() {
                return money;
            }
        }

        /**
         * isFalse marks the colour picked in the popup; GvColorAdapter sets it.
         */
        public static class ColorBean {

            private String id;
            private String color;
            private boolean isFalse;

            public String getId() {
                return id;
            }

            public String getColor() {
                return color;
            }

            public boolean isFalse() {
                return isFalse;
            }

            public void setFalse(boolean isFalse) {
                this.isFalse = isFalse;
            }
        }

        /**
         * isFalse marks the size picked in the popup; GvSizeAdapter sets it.
         */
        public static class SizeBean {

            private String id;
            private String size;
            private boolean isFalse;

            public String getId() {
                return id;
            }

            public String getSize() {
                return size;
            }

            public boolean isFalse() {
                return isFalse;
            }

            public void setFalse(boolean isFalse) {
                this.isFalse = isFalse;
            }
        }
    }
}

/*
 * Holds the cart as loaded for the cart tab: a list of shops, each with its product lines.
 * ShopCarFragment parses the answer into this class with JsonUtils.Parse and copies msg into its
 * static shopLists, where the screen and the presenter work on it. Each shop and each line also
 * carries a check flag that the cart screen sets, and each line lets its price and count change
 * after loading.
 */
package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * GetCartInfo: the cart grouped by shop.
 */
public class ShopModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String shopName;
        /**
         * The shop's block shows a limit text only when this value is above zero.
         */
        private double limitBuySumMoney;
        /**
         * ShopCarFragment.refreshCheck sets this to whether the presenter finds every product of
         * the shop ticked.
         */
        private boolean check;
        private List<ProductItemsBean> productItems;

        public String getShopName() {
            return shopName;
        }

        public double getLimitBuySumMoney() {
            return limitBuySumMoney;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ProductItemsBean> getProductItems() {
            return productItems;
        }

        public static class ProductItemsBean {

            private int cartId;
            private int productId;
            private String skuId;
            private String productName;
            private String productImg;
            private double price;
            private int count;
            private int stockCount;
            private int auditStatus;
            private boolean check;

            public int getCartId() {
                return cartId;
            }

            public int getProductId() {
                return productId;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Price and count are the only received values with setters, so these two can change
             * on a loaded line while the other fields stay as received.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getStockCount() {
                return stockCount;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}

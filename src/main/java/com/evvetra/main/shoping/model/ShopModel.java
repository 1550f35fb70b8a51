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

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private String shopName;
        private double limitBuySumMoney;
        private boolean check;
        private List<ProductItemsBean> productItems;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getLimitBuySumMoney() {
            return limitBuySumMoney;
        }

        public void setLimitBuySumMoney(double limitBuySumMoney) {
            this.limitBuySumMoney = limitBuySumMoney;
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

        public void setProductItems(List<ProductItemsBean> productItems) {
            this.productItems = productItems;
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

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public double getPrice() {
                return price;
            }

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

            public void setStockCount(int stockCount) {
                this.stockCount = stockCount;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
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

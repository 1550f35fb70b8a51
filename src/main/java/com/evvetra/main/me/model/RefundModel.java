/*
 * Holds a list of refund requests in msg; each carries the refund and product ids, the shop, a
 * status code, the product image, unit price, quantity, paid total and refunded amount, all set
 * and read through plain accessors.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class RefundModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        /**
         * RefundId is an int while ProductId is a long, so the two ids cannot share a variable of
         * type int.
         */
        private int RefundId;
        private long ProductId;
        private String ShopName;
        /**
         * RefundStatus is a plain int code; no meanings for its values are defined in this class.
         */
        private int RefundStatus;
        private String ProductImg;
        /**
         * ProductPrice, ProductQuantity, RealTotalPrice and RefundAmount are kept exactly as set;
         * nothing here ties RealTotalPrice to price times quantity or caps RefundAmount at
         * RealTotalPrice.
         */
        private double ProductPrice;
        private int ProductQuantity;
        private double RealTotalPrice;
        private double RefundAmount;

        public int getRefundId() {
            return RefundId;
        }

        public void setRefundId(int RefundId) {
            this.RefundId = RefundId;
        }

        public long getProductId() {
            return ProductId;
        }

        public void setProductId(long ProductId) {
            this.ProductId = ProductId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getRefundStatus() {
            return RefundStatus;
        }

        public void setRefundStatus(int RefundStatus) {
            this.RefundStatus = RefundStatus;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public double getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(double ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public int getProductQuantity() {
            return ProductQuantity;
        }

        public void setProductQuantity(int ProductQuantity) {
            this.ProductQuantity = ProductQuantity;
        }

        public double getRealTotalPrice() {
            return RealTotalPrice;
        }

        public void setRealTotalPrice(double RealTotalPrice) {
            this.RealTotalPrice = RealTotalPrice;
        }

        public double getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(double RefundAmount) {
            this.RefundAmount = RefundAmount;
        }
    }
}

package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * GetOrderInfo: one order with its address, amounts, dates and items.
 */
public class SettlementInfoDetailModel {

    private SettlementInfoDetailMsgBean msg;

    public SettlementInfoDetailMsgBean getMsg() {
        return msg;
    }

    public void setMsg(SettlementInfoDetailMsgBean msg) {
        this.msg = msg;
    }

    public static class SettlementInfoDetailMsgBean {

        private long orderId;
        private int orderStatus;
        private String shipTo;
        private String phone;
        private String regionName;
        private String address;
        private String shopName;
        private String paymentTypeName;
        private double discountAmount;
        private double orderTotalAmount;
        private double freight;
        private String orderDate;
        private String payDate;
        private String finishDate;
        private List<OrderItemsBean> orderItemsList;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getShipTo() {
            return shipTo;
        }

        public void setShipTo(String shipTo) {
            this.shipTo = shipTo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public void setPaymentTypeName(String paymentTypeName) {
            this.paymentTypeName = paymentTypeName;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(double orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public List<OrderItemsBean> getOrderItemsList() {
            return orderItemsList;
        }

        public void setOrderItemsList(List<OrderItemsBean> orderItemsList) {
            this.orderItemsList = orderItemsList;
        }

        public static class OrderItemsBean {

            private int productId;
            private String productName;
            private String productImg;
            private double price;
            private int productCount;
            private double productTotal;
            private String showRefundStats;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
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

            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public double getProductTotal() {
                return productTotal;
            }

            public void setProductTotal(double productTotal) {
                this.productTotal = productTotal;
            }

            public String getShowRefundStats() {
                return showRefundStats;
            }

            public void setShowRefundStats(String showRefundStats) {
                this.showRefundStats = showRefundStats;
            }
        }
    }
}

/*
 * Holds one order as the server returns it: the buyer's address, the shop, the payment name, the
 * amounts, three dates and the order's product lines, each read through a getter. The outer object
 * wraps the order in msg, and each OrderItemsBean in orderItemsList is one product with its unit
 * price, count and line total. Nothing here checks or computes a value; every field holds what was
 * received.
 */
package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * GetOrderInfo: one order with its address, amounts, dates and items.
 */
public class SettlementInfoDetailModel {

    /**
     * Null until filled from the answer; getMsg returns it as it is, null included.
     */
    private SettlementInfoDetailMsgBean msg;

    public SettlementInfoDetailMsgBean getMsg() {
        return msg;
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
        /**
         * The money fields are doubles kept exactly as received; this class does not add discount,
         * freight and total together, so any sum that is shown must be worked out by the caller.
         */
        private double discountAmount;
        private double orderTotalAmount;
        private double freight;
        /**
         * The dates stay as the server's text; nothing here parses or formats them, and a missing
         * date reads as null.
         */
        private String orderDate;
        private String payDate;
        private String finishDate;
        /**
         * The getter returns this list itself, not a copy, and it is null or empty when the order
         * has no lines.
         */
        private List<OrderItemsBean> orderItemsList;

        public long getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getShipTo() {
            return shipTo;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getAddress() {
            return address;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public double getFreight() {
            return freight;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public List<OrderItemsBean> getOrderItemsList() {
            return orderItemsList;
        }

        public static class OrderItemsBean {

            private int productId;
            private String productName;
            private String productImg;
            private double price;
            /**
             * productTotal is a separate received value and is not computed here from price times
             * productCount.
             */
            private int productCount;
            private double productTotal;
            private String showRefundStats;

            public int getProductId() {
                return productId;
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

            public int getProductCount() {
                return productCount;
            }

            public double getProductTotal() {
                return productTotal;
            }

            public String getShowRefundStats() {
                return showRefundStats;
            }
        }
    }
}

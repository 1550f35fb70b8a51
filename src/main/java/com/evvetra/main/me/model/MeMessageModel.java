/*
 * Holds one snapshot for the user's page: a name, a service phone and counts of orders in several
 * states plus refunds; only getters exist, so nothing in this class sets the fields.
 */
package com.evvetra.main.me.model;

public class MeMessageModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String userName;
        private String servicePhone;
        /**
         * The order and refund counts are ints and read 0 until set, so an unset count cannot be
         * told apart from a real zero.
         */
        private int waitPayOrders;
        private int waitDeliveryOrders;
        private int waitReceivingOrders;
        private int refundCount;

        public String getUserName() {
            return userName;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public int getWaitPayOrders() {
            return waitPayOrders;
        }

        public int getWaitDeliveryOrders() {
            return waitDeliveryOrders;
        }

        public int getWaitReceivingOrders() {
            return waitReceivingOrders;
        }

        public int getRefundCount() {
            return refundCount;
        }
    }
}

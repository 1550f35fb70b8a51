/*
 * Data holder for a payment detail reply: a status code, a success flag and a nested Msg with
 * order ids, total amount and user id. It has getters and setters only, with no checks or logic.
 */
package com.evvetra.main.shoping.model;

public class PayDetailModel {

    private Msg msg;
    private int status;
    private boolean success;

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class Msg {

        /**
         * OrderIds is one String, not a list, so several ids must arrive already joined in it.
         */
        private String OrderIds;
        /**
         * TotalAmount is a double, so money sums can carry binary rounding error.
         */
        private double TotalAmount;
        private String UserId;

        public void setOrderIds(String OrderIds) {
            this.OrderIds = OrderIds;
        }

        public String getOrderIds() {
            return OrderIds;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserId() {
            return UserId;
        }
    }
}

/*
 * Holds one value in msg, MaxRefundAmount, a double that reads 0.0 until set.
 */
package com.evvetra.main.me.model;

public class RefundMoneyModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private double MaxRefundAmount;

        public double getMaxRefundAmount() {
            return MaxRefundAmount;
        }

        public void setMaxRefundAmount(double MaxRefundAmount) {
            this.MaxRefundAmount = MaxRefundAmount;
        }
    }
}

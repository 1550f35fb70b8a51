package com.evvetra.main.me.model;

public class RefundMoneyModel {

    private int status;
    private boolean success;
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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

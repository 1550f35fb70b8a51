/*
 * Holds one refund detail response: a status code, a success flag and a msg object carrying the
 * refund's id, amount, way, reasons and a list of log entries. Every getter returns the stored
 * value and every setter overwrites it; nothing is checked or computed.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class RefundDetailModel {

    private int status;
    private boolean success;
    /**
     * msg is an object, not text, and stays null until setMsg is called, so getMsg().getRefundId()
     * throws NullPointerException on a response without it.
     */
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

        private int RefundId;
        /**
         * An int, so it holds whole numbers only; a value with a fractional part cannot be kept
         * here.
         */
        private int RefundAmount;
        private String RefundWay;
        private String RefundReasons;
        /**
         * Null until setRefundLog is called, so check for null before iterating.
         */
        private List<RefundLogBean> RefundLog;

        public int getRefundId() {
            return RefundId;
        }

        public void setRefundId(int RefundId) {
            this.RefundId = RefundId;
        }

        public int getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(int RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public String getRefundWay() {
            return RefundWay;
        }

        public void setRefundWay(String RefundWay) {
            this.RefundWay = RefundWay;
        }

        public String getRefundReasons() {
            return RefundReasons;
        }

        public void setRefundReasons(String RefundReasons) {
            this.RefundReasons = RefundReasons;
        }

        public List<RefundLogBean> getRefundLog() {
            return RefundLog;
        }

        public void setRefundLog(List<RefundLogBean> RefundLog) {
            this.RefundLog = RefundLog;
        }

        public static class RefundLogBean {

            private int LogId;
            /**
             * Kept as raw text; no date is parsed from it here.
             */
            private String OperateDate;
            private String OperateContent;

            public int getLogId() {
                return LogId;
            }

            public void setLogId(int LogId) {
                this.LogId = LogId;
            }

            public String getOperateDate() {
                return OperateDate;
            }

            public void setOperateDate(String OperateDate) {
                this.OperateDate = OperateDate;
            }

            public String getOperateContent() {
                return OperateContent;
            }

            public void setOperateContent(String OperateContent) {
                this.OperateContent = OperateContent;
            }
        }
    }
}

package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * GetExpressDataInfo: the carrier, the waybill number, the state ("0".."6") and the tracking
 * entries.
 */
public class ExpressDataModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private String expressState;
        private String expressName;
        private String expressNumber;
        private List<ExpressDataListBean> expressDataList;

        public String getExpressState() {
            return expressState;
        }

        public void setExpressState(String expressState) {
            this.expressState = expressState;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        public List<ExpressDataListBean> getExpressDataList() {
            return expressDataList;
        }

        public void setExpressDataList(List<ExpressDataListBean> expressDataList) {
            this.expressDataList = expressDataList;
        }

        public static class ExpressDataListBean {

            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}

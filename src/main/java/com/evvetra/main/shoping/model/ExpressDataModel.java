/*
 * Holds the tracking record of one shipment in msg: carrier name, waybill number, a state String
 * and a list of time-stamped entries that LogisticsAdapter shows row by row.
 */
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

    public static class MsgBean {

        /**
         * expressState is a String, so callers compare it as text rather than as a number.
         */
        private String expressState;
        private String expressName;
        private String expressNumber;
        /**
         * expressDataList stays null until set; LogisticsAdapter accepts a null list and shows
         * zero rows.
         */
        private List<ExpressDataListBean> expressDataList;

        public String getExpressState() {
            return expressState;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public List<ExpressDataListBean> getExpressDataList() {
            return expressDataList;
        }

        public static class ExpressDataListBean {

            /**
             * time is kept as a String and shown as given, with no parsing or ordering here.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}

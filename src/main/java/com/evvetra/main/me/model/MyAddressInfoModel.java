package com.evvetra.main.me.model;

public class MyAddressInfoModel {

    private int status;
    private boolean success;
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String regionName;
        private int regionId;

        public String getRegionName() {
            return regionName;
        }

        public int getRegionId() {
            return regionId;
        }
    }
}

/*
 * Holds one region of an address, its name and id, in msg, readable through getters only.
 */
package com.evvetra.main.me.model;

public class MyAddressInfoModel {

    private MsgBean msg;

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

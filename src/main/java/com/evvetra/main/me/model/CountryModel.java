/*
 * Holds a list of counties under a success flag, each a display name with a numeric id; the class
 * only stores and returns values, with no checks.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class CountryModel {

    private boolean success;
    private List<MsgBean> msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * One county: countyName is the text to show and countyId the number that identifies it; the
     * field names are used exactly as they stand.
     */
    public static class MsgBean {

        private String countyName;
        private int countyId;

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }
    }
}

/*
 * Holds a list of provinces under a success flag, each a display name with a numeric id, through
 * plain getters and setters.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class ProvinceModel {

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
     * One province: provincName is the text to show and provinceId its number; the getter and
     * setter use the field name as it stands.
     */
    public static class MsgBean {

        private String provincName;
        private int provinceId;

        public String getProvincName() {
            return provincName;
        }

        public void setProvincName(String provincName) {
            this.provincName = provincName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }
    }
}

package com.evvetra.main.me.model;

import java.util.List;

public class ProvinceModel {

    private int status;
    private boolean success;
    private List<MsgBean> msg;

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

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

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

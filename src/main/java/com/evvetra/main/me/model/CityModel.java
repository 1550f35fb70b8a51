/*
 * Holds a list of cities under a success flag, each city a display name with a numeric id; it has
 * plain getters and setters and no checks.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class CityModel {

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
     * One city: cityName is the text to show and cityId the number that identifies it; cityId
     * reads 0 until set.
     */
    public static class MsgBean {

        private String cityName;
        private int cityId;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }
    }
}

package com.evvetra.download.model;

/**
 * Answer of GetAppAndroidVersionInfo: {"success":..,"status":..,"msg":{"appVersion":"x.y.z","ifUpdate":bool}}.
 * ifUpdate true means the update is required.
 */
public class VersionModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String appVersion;
        private boolean ifUpdate;

        public String getAppVersion() {
            return appVersion;
        }

        public boolean isIfUpdate() {
            return ifUpdate;
        }
    }
}

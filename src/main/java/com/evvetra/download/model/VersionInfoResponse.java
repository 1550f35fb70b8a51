package com.evvetra.download.model;

/**
 * The GetAppAndroidVersionInfo answer as QHCApi.getVersionInfo delivers it.
 */
public class VersionInfoResponse {

    private boolean success;
    private int status;
    private VersionModel.MsgBean msg;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public VersionModel.MsgBean getMsg() {
        return msg;
    }
}

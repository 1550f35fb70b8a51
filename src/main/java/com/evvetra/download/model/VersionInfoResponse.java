package com.evvetra.download.model;

/**
 * The GetAppAndroidVersionInfo answer as QHCApi.getVersionInfo delivers it.
 */
public class VersionInfoResponse {

    private boolean success;
    private VersionModel.MsgBean msg;

    public boolean isSuccess() {
        return success;
    }

    public VersionModel.MsgBean getMsg() {
        return msg;
    }
}

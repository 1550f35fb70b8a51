/*
 * Receives a download's outcome: network failure, saved file path, or an error message.
 */
package com.evvetra.download.callback;

/**
 * 文件下载的回调
 */

public interface DownloadCallback {
    void onNetWorkError();

    void onResponse(String path);

    void onResponseError(String msg);
}

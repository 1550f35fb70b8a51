/*
 * Declares the version-info request, whose result reaches the callback as a VersionInfoResponse.
 */
package com.evvetra.download;

import com.evvetra.download.callback.QHCCallback;
import com.evvetra.download.model.VersionInfoResponse;

/**
 * 用于封装QHC接口
 */

public interface QHCApi {
    void getVersionInfo(QHCCallback<VersionInfoResponse> callback, Object tag);
}

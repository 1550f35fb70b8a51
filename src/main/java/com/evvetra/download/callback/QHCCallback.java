/*
 * Base for request callbacks: subclasses must handle success, network failure and error, while the
 * raw-JSON and pre-dispatch hooks default to doing nothing.
 */
package com.evvetra.download.callback;

import com.evvetra.download.ErrorModel;

/**
 * QHC接口的回调
 */

public abstract class QHCCallback<T> {

    public abstract void onResponse(T response);

    public void onResponseJson(String json) {
    }

    public void onThreadResponse(T response) {

    }

    public abstract void onNetWorkError();

    public abstract void onResponseError(ErrorModel data);
}

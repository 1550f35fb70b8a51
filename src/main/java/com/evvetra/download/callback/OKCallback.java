/*
 * Adapts an OkHttp response to a QHCCallback by checking cancellation, HTTP status and JSON
 * parsing, then reporting the outcome on the main thread through a Handler. A successful body goes
 * raw to onResponseJson first. If it parses, it then goes to onThreadResponse on the calling
 * thread, and only afterwards to onResponse on the main thread. Canceled calls produce no callback
 * at all.
 */
package com.evvetra.download.callback;

import android.os.Handler;
import android.os.Looper;

import com.evvetra.download.ErrorModel;
import com.evvetra.download.ResponseHandler;
import com.evvetra.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OKHTTP的回调
 * @param <T>
 */
public class OKCallback<T> implements Callback {
    private static final String TAG = "OkHttpApi";
    /**
     * Static, so every instance shares one Handler bound to the main Looper; posting to it moves
     * callback work onto the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private QHCCallback<T> callback;
    private Class<T> targetClass;
    private String methodName = "current";

    public OKCallback(QHCCallback<T> callback, Class<T> targetClass) {
        this(callback, targetClass, "current");
    }

    public OKCallback(QHCCallback<T> callback, Class<T> targetClass, String methodName) {
        this.callback = callback;
        this.targetClass = targetClass;
        this.methodName = methodName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        //网络错误
        LogUtil.i(TAG, e.getMessage() + "");
        if (!call.isCanceled()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNetWorkError();
                    LogUtil.e(TAG, methodName + "onNetWorkError");
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        if (!call.isCanceled()) {
            // A status outside 2xx leaves the body unread and gives the callback a fixed
            // server-error ErrorModel on the main thread.
            if (!response.isSuccessful()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(TAG, methodName + "服务器错误");
                        LogUtil.e(TAG, methodName +": : Unexpected code " + response);
                        ErrorModel data = new ErrorModel();
                        data.setErrorMessage("服务器错误");
                        callback.onResponseError(data);
                    }
                });
            } else {
                // An OkHttp body can be read only once, so this one string is reused for logging,
                // the raw hook and parsing.
                String json = response.body().string();
                LogUtil.i(TAG, methodName + ": " + json);

                callback.onResponseJson(json);

                // A null result means parsing failed; onResponseJson has still run, but
                // onThreadResponse is skipped.
                final T result = ResponseHandler.jsonParser(json, targetClass);
                if (result != null) {
                    callback.onThreadResponse(result);
                }

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (result == null) {
                            ErrorModel data = new ErrorModel();
                            data.setErrorMessage("数据解析失败");

                            LogUtil.e(TAG, methodName + "数据解析失败");
                            callback.onResponseError(data);
                        } else {
                            callback.onResponse(result);
                        }

                    }
                });
            }
        }
    }
}

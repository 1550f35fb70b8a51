/*
 * Sends JSON POST requests on one shared OkHttp client with 10-second connect and read timeouts.
 * Each answer goes to an OKCallback that carries the caller's QHCCallback, the class to parse into
 * and a method name. init must run before getInstance returns anything but null. Every request
 * carries a caller-given tag, so cancel can stop all queued and running calls with an equal tag.
 * getVersionInfo is a fixed POST of an empty JSON object through the same path.
 */
package com.evvetra.download;

import android.content.Context;

import com.evvetra.download.callback.OKCallback;
import com.evvetra.download.callback.QHCCallback;
import com.evvetra.download.model.VersionInfoResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The one OkHttp client behind BaseHttp and QHCApi. Answers come back through OKCallback, which
 * parses them with ResponseHandler.
 */
public class OkHttpApi implements BaseHttp, QHCApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String URL_VERSION_INFO = "https://shop.example:51001/common/DYPF/GetAppAndroidVersionInfo";

    private static OkHttpApi instance;

    private final OkHttpClient client;

    private OkHttpApi() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Makes the instance; called once from the Application.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new OkHttpApi();
        }
    }

    public static OkHttpApi getInstance() {
        return instance;
    }

    @Override
    public <T> void asyncErpPost(String url, String json, QHCCallback<T> callback, Class<T> responseObjClz, Object tag) {
        // Without a method name, the label "current" is passed on to OKCallback.
        asyncErpPost(url, json, callback, responseObjClz, "current", tag);
    }

    @Override
    public <T> void asyncErpPost(String url, String json, QHCCallback<T> callback, Class<T> responseObjClz, String methodName, Object tag) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .tag(tag)
                .build();
        // enqueue returns at once, and the answer arrives on an OkHttp worker thread through
        // OKCallback.
        client.newCall(request).enqueue(new OKCallback<>(callback, responseObjClz, methodName));
    }

    @Override
    public void cancel(Object tag) {
        // The dispatcher keeps queued and running calls in separate lists, so both are walked; tag
        // is dereferenced here, so it cannot be null.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    @Override
    public void getVersionInfo(QHCCallback<VersionInfoResponse> callback, Object tag) {
        asyncErpPost(URL_VERSION_INFO, "{}", callback, VersionInfoResponse.class, "getVersionInfo", tag);
    }
}

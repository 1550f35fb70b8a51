package com.evvetra.download;

import com.evvetra.download.callback.QHCCallback;

public interface BaseHttp {
    /**
     * 异步Post请求
     * @param callback 回调
     * @param responseObjClz Json转为Bean的类
     * @param tag 请求的tag
     * @param <T> 返回Json转为Bean的对象
     */
    <T> void asyncErpPost(String url,String json, QHCCallback<T> callback, Class<T> responseObjClz, Object tag);

    /**
     * 异步Post请求
     * @param callback 回调
     * @param responseObjClz Json转为Bean的类
     * @param methodName 请求实际完成的方法名 方便查看错误信息
     * @param tag 请求的tag
     * @param <T> 返回Json转为Bean的对象
     */
    <T> void asyncErpPost(String url,String json, QHCCallback<T> callback, Class<T> responseObjClz, String methodName, Object tag);

    /**
     * 取消某个请求
     * @param tag OKHTTP的tag
     */
    void cancel(Object tag);

}

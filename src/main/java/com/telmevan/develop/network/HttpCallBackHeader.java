/*
 * Receives one HttpUtil request's lifecycle. Subclasses turn the raw Response into T, which
 * HttpUtil hands to onResponse; onAfter follows either onResponse or onError.
 */
package com.telmevan.develop.network;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 实现功能: HttpUtil 的回调。onBefore、onResponse/onError、onAfter 都在主线程回调，
 * parseNetworkResponse 在网络线程执行。
 */
public abstract class HttpCallBackHeader<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * 每个请求附带的请求头
     */
    public Map<String, String> addHedaer() {
        // Null means no extra headers; HttpUtil sends any null header value as an empty string.
        return null;
    }
}

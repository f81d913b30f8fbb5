/*
 * Sends GET, form POST and multipart POST requests through one shared OkHttp client and reports
 * each result to an HttpCallBackHeader. Every public method builds a request with its URL
 * rewritten by serverUrl and hands it to execute. execute adds the callback's headers, calls
 * onBefore and queues the call. A 2xx response is parsed on OkHttp's worker thread, then
 * onResponse and onAfter are posted to the main looper. A failure, a non-2xx code or a parse
 * exception goes through deliverError to onError and onAfter. The static client and handler are
 * created together, by init() or lazily on the first request.
 */
package com.telmevan.develop.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 实现功能: 基于 okhttp3 的网络请求，结果在主线程交给 HttpCallBackHeader。
 * <p>
 * Setting: the system property {@code api.server} (e.g. http://127.0.0.1:8080) is the address of
 * the API server. When set, it takes the place of the scheme, host and port of every request URL;
 * unset, URLs go out as written.
 */
public class HttpUtil {

    /**
     * Read afresh on each request, so changing the property affects later calls without calling
     * init() again.
     */
    public static final String SERVER_PROPERTY = "api.server";

    private static OkHttpClient client;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private static Handler handler;

    /**
     * Replaces both client and handler on each call; calls already queued keep the old client.
     * Timeouts are 15 s to connect and 30 s each for reading and writing.
     */
    public static void init() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        handler = new Handler(Looper.getMainLooper());
    }

    public static void get(String url, HttpCallBackHeader callBack) {
        // serverUrl runs on the caller's thread, so a malformed URL throws here before onBefore or
        // any callback.
        execute(new Request.Builder().url(serverUrl(url)).get(), callBack);
    }

    public static void post(String url, HttpCallBackHeader callBack) {
        // Sends an empty form body rather than no body, because a null map just skips the loop.
        post(url, null, callBack);
    }

    public static void post(String url, Map<String, String> params, HttpCallBackHeader callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        execute(new Request.Builder().url(serverUrl(url)).post(body.build()), callBack);
    }

    /**
     * multipart/form-data: text params, then each file under its key.
     */
    public static void postForm(String url, Map<String, String> params, Map<String, File> files, HttpCallBackHeader callBack) {
        // The FORM type makes the body multipart/form-data. Text parts come before file parts,
        // each group in its map's iteration order.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        execute(new Request.Builder().url(serverUrl(url)).post(body.build()), callBack);
    }

    static HttpUrl serverUrl(String url) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed http
        // or https URL.
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        // Only the property's scheme, host and port are used; any path in it is dropped, and the
        // request keeps its own path and query. For example, a property with scheme http, host h
        // and port 8080 turns an https request on port 443 with path /api/list into http to h on
        // 8080 with path /api/list. With no port given, the scheme's default applies, 80 for http.
        HttpUrl base = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    @SuppressWarnings("unchecked")
    private static void execute(Request.Builder builder, final HttpCallBackHeader callBack) {
        // A request made before init() still gets a client and a main-thread handler.
        if (client == null) {
            init();
        }
        // Headers are taken from the callback for each request. header() replaces an earlier value
        // of the same name, and a null value becomes an empty string.
        Map<String, String> headers = callBack.addHedaer();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        final Request request = builder.build();
        // Always 0 here, so every callback method receives id 0.
        final int id = 0;
        // Runs synchronously on the thread that made the request, before the call is queued.
        callBack.onBefore(request, id);
        // enqueue returns at once; the Callback methods below run on OkHttp's worker threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Covers connection, timeout and cancellation errors, which arrive before any
                // response exists.
                deliverError(call, e, callBack, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Any code outside 200–299 becomes an IOException naming the code, so a 404
                    // reaches onError and parseNetworkResponse is skipped.
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("request failed , reponse's code is : " + response.code()), callBack, id);
                        return;
                    }
                    // Runs on the worker thread. It must read everything it needs from the body
                    // now, because the finally block closes the response.
                    final Object result = callBack.parseNetworkResponse(response, id);
                    // Hands the parsed result to the main thread, where onResponse runs and then
                    // onAfter.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result, id);
                            callBack.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    // A parse exception is reported like a network failure, through onError and
                    // then onAfter.
                    deliverError(call, e, callBack, id);
                } finally {
                    // Runs on every path, including the non-2xx return, so the connection is
                    // released even when the body is never read.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts to the main thread so onError and then onAfter run there in that order. execute has
     * already made sure handler exists before any call can reach this.
     */
    private static void deliverError(final Call call, final Exception e, final HttpCallBackHeader callBack, final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(call, e, id);
                callBack.onAfter(id);
            }
        });
    }
}

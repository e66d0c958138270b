/*
 * Stand-in for the kuyu base HTTP helper (com.kuyu.base), not served: only the members the app
 * calls. It hands requests on to OkHttp: a form-encoded POST, tagged so it can be cancelled, whose
 * result reaches the callback on the main thread.
 */
package com.kuyu.base.net;

import android.os.Handler;
import android.os.Looper;

import com.kuyu.base.callback.OkCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpCaller {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpCaller() {
    }

    public static PostBuilder post() {
        return new PostBuilder();
    }

    /** Cancels the queued and running calls tagged with tag; their callbacks are not called. */
    public static void cancel(Object tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static final class PostBuilder {
        private String url;
        private Object tag;
        private Map<String, String> params;

        public PostBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostBuilder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public <T> void enqueue(final OkCallback<T> callback) {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (!call.isCanceled()) MAIN.post(() -> callback.onFailure(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final int code = response.code();
                        final T result = callback.getParser().parse(response);
                        if (!call.isCanceled()) MAIN.post(() -> callback.onSuccess(code, result));
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}

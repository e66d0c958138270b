/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.request;

import okhttp3.FormBody;
import okhttp3.Request;

/** A POST request to the url, with an empty form body. */
public class PostRequest extends BaseRequest {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.post(new FormBody.Builder().build()).build();
    }
}

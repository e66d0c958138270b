/*
 * Stand-in for the kuyu base HTTP helper (com.kuyu.base), not served: only the members the app
 * calls. It hands requests on to OkHttp.
 */
package com.kuyu.base.parser;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads the response body as text. */
public class OkTextParser extends OkBaseParser<String> {
    @Override
    public String parse(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}

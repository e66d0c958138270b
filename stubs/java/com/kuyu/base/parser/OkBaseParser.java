/*
 * Stand-in for the kuyu base HTTP helper (com.kuyu.base), not served: only the members the app
 * calls. It hands requests on to OkHttp.
 */
package com.kuyu.base.parser;

import java.io.IOException;

import okhttp3.Response;

/** Turns an HTTP response into the value an OkCallback receives. */
public abstract class OkBaseParser<T> {
    public abstract T parse(Response response) throws IOException;
}

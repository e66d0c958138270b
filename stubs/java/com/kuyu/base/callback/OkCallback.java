/*
 * Stand-in for the kuyu base HTTP helper (com.kuyu.base), not served: only the members the app
 * calls. It hands requests on to OkHttp.
 */
package com.kuyu.base.callback;

import com.kuyu.base.parser.OkBaseParser;

/** Receives, on the main thread, the HTTP code and parsed body of a call, or its failure. */
public abstract class OkCallback<T> {
    private final OkBaseParser<T> parser;

    public OkCallback(OkBaseParser<T> parser) {
        this.parser = parser;
    }

    public OkBaseParser<T> getParser() {
        return parser;
    }

    public abstract void onSuccess(int code, T response);

    public abstract void onFailure(Throwable e);
}

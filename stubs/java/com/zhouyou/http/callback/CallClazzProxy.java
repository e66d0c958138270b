/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * Names the reply envelope T and the data type R of a request that returns an Observable.
 * Subclassed anonymously so that T can be read back.
 */
public class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type dataType;

    public CallClazzProxy(Type dataType) {
        this.dataType = dataType;
    }

    /** The full type the reply body is parsed into. */
    public Type getType() {
        return ProxyTypes.resultType(getClass(), CallClazzProxy.class, dataType);
    }
}

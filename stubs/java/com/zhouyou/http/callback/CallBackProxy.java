/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * Names the reply envelope T of a request whose data R goes to a CallBack. Subclassed
 * anonymously so that T can be read back; R is read from the callback's own type argument.
 */
public class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }

    /** The full type the reply body is parsed into. */
    public Type getType() {
        Type dataType = ProxyTypes.typeArgument(callBack.getClass(), CallBack.class, 0);
        return ProxyTypes.resultType(getClass(), CallBackProxy.class, dataType);
    }
}

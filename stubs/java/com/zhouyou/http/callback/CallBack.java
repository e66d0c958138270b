/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.callback;

/**
 * Receives a request's data on the main thread. The data type is read from the subclass's type
 * argument (e.g. new CallBack<UserBean>() { ... }).
 */
public abstract class CallBack<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(Throwable e);
}

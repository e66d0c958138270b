/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.model;

/**
 * The envelope a server reply is parsed into: a code, a message and the data. A subclass maps
 * its own server's field names by overriding the getters.
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Reads the code through getCode(), so a subclass that maps it is honoured. */
    public boolean isOk() {
        return getCode() == 0;
    }
}

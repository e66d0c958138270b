package com.galretec.common.easyhttp;

import com.zhouyou.http.model.ApiResult;

/**
 * The server's reply envelope, {"status", "message", "info"}, read as EasyHttp's ApiResult:
 * status "0000" is success, info is the data.
 */
public class EasyHttpApiResult<T> extends ApiResult<T> {
    private String status;
    private String message;
    private T info;

    @Override
    public int getCode() {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public T getData() {
        return info;
    }

    @Override
    public boolean isOk() {
        return "0000".equals(status);
    }
}

/*
 * errorCode is set once in the constructor, and no method changes it afterwards.
 */
package com.galretec.merchant.beans;

/**
 * 微信支付结果事件（errorCode 为 0 表示支付成功）
 */
public class WXPayResultRefreshEvent {
    private int errorCode;

    public WXPayResultRefreshEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

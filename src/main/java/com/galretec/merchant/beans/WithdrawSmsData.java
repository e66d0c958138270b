/*
 * Wraps a withdrawal SMS code reply: a status text and a message next to a WithdrawSmsInfo
 * payload, each stored as set with no validation.
 */
package com.galretec.merchant.beans;

/**
 * 提现短信验证码
 */
public class WithdrawSmsData {
    private String status;
    private String message;
    private WithdrawSmsInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WithdrawSmsInfo getInfo() {
        return info;
    }

    public void setInfo(WithdrawSmsInfo info) {
        this.info = info;
    }
}

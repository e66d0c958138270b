/*
 * Holds status and message strings plus one WithdrawInfo, each stored and returned as given. info
 * stays null until setInfo is called, so a caller must check it first.
 */
package com.galretec.merchant.beans;

/**
 * 代理商/商家提现信息
 */
public class WithdrawIndexData {
    private String status;
    private String message;
    private WithdrawInfo info;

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

    public WithdrawInfo getInfo() {
        return info;
    }

    public void setInfo(WithdrawInfo info) {
        this.info = info;
    }
}

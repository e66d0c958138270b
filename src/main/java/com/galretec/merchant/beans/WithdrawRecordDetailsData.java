/*
 * Holds status and message strings plus one WithdrawRecordDetailsInfo, each stored and returned
 * unchanged. info stays null until setInfo is called, so a caller must check it before reading any
 * detail.
 */
package com.galretec.merchant.beans;

/**
 * 提现记录详情
 */
public class WithdrawRecordDetailsData {
    private String status;
    private String message;
    private WithdrawRecordDetailsInfo info;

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

    public WithdrawRecordDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(WithdrawRecordDetailsInfo info) {
        this.info = info;
    }
}

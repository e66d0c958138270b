/*
 * Holds status and message strings plus one WithdrawRecordInfo. info stays null until setInfo is
 * called, so a caller must check it before reading any records.
 */
package com.galretec.merchant.beans;

/**
 * 提现记录列表
 */
public class WithdrawRecordData {
    private String status;
    private String message;
    private WithdrawRecordInfo info;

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

    public WithdrawRecordInfo getInfo() {
        return info;
    }

    public void setInfo(WithdrawRecordInfo info) {
        this.info = info;
    }
}

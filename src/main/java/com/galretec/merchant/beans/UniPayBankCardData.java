/*
 * Holds status and message strings plus one UniPayBankCardInfo describing the card. info stays
 * null until setInfo is called, so a caller must check it first.
 */
package com.galretec.merchant.beans;

/**
 * 银联结算卡信息
 */
public class UniPayBankCardData {
    private String status;
    private String message;
    private UniPayBankCardInfo info;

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

    public UniPayBankCardInfo getInfo() {
        return info;
    }

    public void setInfo(UniPayBankCardInfo info) {
        this.info = info;
    }
}

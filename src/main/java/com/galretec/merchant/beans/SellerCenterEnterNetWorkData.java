/*
 * Holds status and message strings plus one SellerCenterEnterNetWorkInfo object, each stored and
 * returned exactly as given. info stays null until setInfo is called, so a caller must check it
 * before reading any of its fields.
 */
package com.galretec.merchant.beans;

/**
 * 商户入网信息
 */
public class SellerCenterEnterNetWorkData {
    private String status;
    private String message;
    private SellerCenterEnterNetWorkInfo info;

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

    public SellerCenterEnterNetWorkInfo getInfo() {
        return info;
    }

    public void setInfo(SellerCenterEnterNetWorkInfo info) {
        this.info = info;
    }
}

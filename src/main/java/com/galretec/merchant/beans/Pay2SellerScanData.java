/*
 * Wraps a scan result: a status, a message and a Pay2SellerScanInfo payload.
 */
package com.galretec.merchant.beans;

/**
 * 扫一扫获取的商家信息
 */
public class Pay2SellerScanData {
    private String status;
    private String message;
    /**
     * Stays null until setInfo is called, so readers must handle a result without it.
     */
    private Pay2SellerScanInfo info;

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

    public Pay2SellerScanInfo getInfo() {
        return info;
    }

    public void setInfo(Pay2SellerScanInfo info) {
        this.info = info;
    }
}

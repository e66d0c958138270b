/*
 * Holds status and message strings plus one SellerStationConfigInfo, each stored and returned as
 * given. info stays null until setInfo is called.
 */
package com.galretec.merchant.beans;

/**
 * 商家入驻配置
 */
public class SellerStationConfigData {
    private String status;
    private String message;
    private SellerStationConfigInfo info;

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

    public SellerStationConfigInfo getInfo() {
        return info;
    }

    public void setInfo(SellerStationConfigInfo info) {
        this.info = info;
    }
}

/*
 * Holds status and message strings plus one SellerShopDecorationInfo carrying the shop fields.
 * info stays null until setInfo is called, so a caller must check it before reading any shop
 * value.
 */
package com.galretec.merchant.beans;

/**
 * 门店装修/入驻详情
 */
public class SellerShopDecorationData {
    private String status;
    private String message;
    private SellerShopDecorationInfo info;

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

    public SellerShopDecorationInfo getInfo() {
        return info;
    }

    public void setInfo(SellerShopDecorationInfo info) {
        this.info = info;
    }
}

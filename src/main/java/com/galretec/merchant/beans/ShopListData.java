/*
 * Holds status and message plus a ShopListInfo carrying the page total and the shop list. Both
 * info and its list must be non-null before a caller can reach any shop.
 */
package com.galretec.merchant.beans;

/**
 * 门店列表
 */
public class ShopListData {
    private String status;
    private String message;
    private ShopListInfo info;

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

    public ShopListInfo getInfo() {
        return info;
    }

    public void setInfo(ShopListInfo info) {
        this.info = info;
    }
}

/*
 * Holds status and message strings plus one UniPayCategoryInfo. info stays null until setInfo is
 * called, so a caller must check it first.
 */
package com.galretec.merchant.beans;

/**
 * 银联经营类目
 */
public class UniPayCategoryData {
    private String status;
    private String message;
    private UniPayCategoryInfo info;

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

    public UniPayCategoryInfo getInfo() {
        return info;
    }

    public void setInfo(UniPayCategoryInfo info) {
        this.info = info;
    }
}

/*
 * Holds only a status string and a message string; no amount or order data is kept in this result.
 */
package com.galretec.merchant.beans;

/**
 * 扫一扫收款结果
 */
public class SellerCentreDoCollectResultData {
    private String status;
    private String message;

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
}

/*
 * Holds only a status string and a message string, so the order state has to be read from those
 * two values.
 */
package com.galretec.merchant.beans;

/**
 * 收款订单状态
 */
public class SellerCentreDoCollectStatusData {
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

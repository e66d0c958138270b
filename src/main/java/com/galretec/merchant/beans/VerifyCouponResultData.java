/*
 * Holds only a status string and a message string, so it reports whether verification succeeded
 * but carries no coupon data.
 */
package com.galretec.merchant.beans;

/**
 * 代金券核销结果
 */
public class VerifyCouponResultData {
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

/*
 * Holds only a status string and a message string; no other part of the result is kept.
 */
package com.galretec.merchant.beans;

/**
 * 商家特惠券上下架结果
 */
public class SellerCentreCouponEditStatusData {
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

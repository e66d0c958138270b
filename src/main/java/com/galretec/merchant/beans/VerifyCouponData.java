/*
 * Holds status and message strings plus one VerifyCouponInfo. info stays null until setInfo is
 * called, so a caller must check it first.
 */
package com.galretec.merchant.beans;

/**
 * 代金券核销信息
 */
public class VerifyCouponData {
    private String status;
    private String message;
    private VerifyCouponInfo info;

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

    public VerifyCouponInfo getInfo() {
        return info;
    }

    public void setInfo(VerifyCouponInfo info) {
        this.info = info;
    }
}

/*
 * Carries the same status and message strings as MyCouponData, but its info holds a single
 * MyCouponItem rather than a page of them.
 */
package com.galretec.home.beans;

public class MyCouponDetailsData {
    private String status;
    private String message;
    private MyCouponItem info;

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

    public MyCouponItem getInfo() {
        return info;
    }

    public void setInfo(MyCouponItem info) {
        this.info = info;
    }
}

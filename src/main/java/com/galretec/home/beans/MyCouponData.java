/*
 * Pairs a status string and a message string with a MyCouponInfo object, exposed through plain
 * getters and setters that do no checks.
 */
package com.galretec.home.beans;

public class MyCouponData {
    private String status;
    private String message;
    private MyCouponInfo info;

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

    public MyCouponInfo getInfo() {
        return info;
    }

    public void setInfo(MyCouponInfo info) {
        this.info = info;
    }
}

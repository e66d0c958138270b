/*
 * Pairs a status string and a message string with a CartInfo object, each with a plain getter and
 * setter that stores or returns the value unchanged.
 */
package com.galretec.mall.bean;

public class CartDefault {
    private String status;
    private String message;
    private CartInfo info;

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

    public CartInfo getInfo() {
        return info;
    }

    public void setInfo(CartInfo info) {
        this.info = info;
    }
}

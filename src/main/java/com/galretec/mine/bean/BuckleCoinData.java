/*
 * Reply wrapper for a buckle coin list: status, message and a BuckleCoinInfo holding the page and
 * its rows; info stays null until set.
 */
package com.galretec.mine.bean;

public class BuckleCoinData {
    private String status;
    private String message;
    private BuckleCoinInfo info;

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

    public BuckleCoinInfo getInfo() {
        return info;
    }

    public void setInfo(BuckleCoinInfo info) {
        this.info = info;
    }
}

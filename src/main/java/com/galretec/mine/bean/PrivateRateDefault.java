/*
 * Reply wrapper of status, message and a PrivateRateInfo page; all stay null until set, so check
 * info and its list before showing rows.
 */
package com.galretec.mine.bean;

public class PrivateRateDefault {
    private String status;
    private String message;
    private PrivateRateInfo info;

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

    public PrivateRateInfo getInfo() {
        return info;
    }

    public void setInfo(PrivateRateInfo info) {
        this.info = info;
    }
}

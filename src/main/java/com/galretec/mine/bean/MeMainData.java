/*
 * Reply wrapper of status, message and a MeMainInfo payload; all three stay null until their
 * setters run, so check info before reading it.
 */
package com.galretec.mine.bean;

public class MeMainData {
    private String status;
    private String message;
    private MeMainInfo info;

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

    public MeMainInfo getInfo() {
        return info;
    }

    public void setInfo(MeMainInfo info) {
        this.info = info;
    }
}

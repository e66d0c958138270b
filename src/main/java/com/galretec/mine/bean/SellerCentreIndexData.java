/*
 * Reply wrapper of status, message and a SellerCentreIndexInfo payload; status is text, so compare
 * it with equals, and info stays null until its setter runs.
 */
package com.galretec.mine.bean;

public class SellerCentreIndexData {
    private String status;
    private String message;
    private SellerCentreIndexInfo info;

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

    public SellerCentreIndexInfo getInfo() {
        return info;
    }

    public void setInfo(SellerCentreIndexInfo info) {
        this.info = info;
    }
}

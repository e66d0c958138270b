/*
 * Mutable holder for a status string, a message string and a SellerCentreMoneyQrInfo value. Each
 * field has a plain getter and setter with no checks, defaults or copying, so unset fields read as
 * null.
 */
package com.galretec.mine.bean;

public class SellerCentreMoneyQrData {
    private String status;
    private String message;
    private SellerCentreMoneyQrInfo info;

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

    public SellerCentreMoneyQrInfo getInfo() {
        return info;
    }

    public void setInfo(SellerCentreMoneyQrInfo info) {
        this.info = info;
    }
}

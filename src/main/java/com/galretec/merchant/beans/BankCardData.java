/*
 * Holds a reply made of a status string, a message and a BankCardInfo payload with a page of
 * cards; each field stays null until set.
 */
package com.galretec.merchant.beans;

public class BankCardData {

    private String status;

    private String message;

    private BankCardInfo info;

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

    public BankCardInfo getInfo() {
        return info;
    }

    public void setInfo(BankCardInfo info) {
        this.info = info;
    }
}

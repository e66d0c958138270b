/*
 * Holds a server reply made of a status string, a message and an AddBankCardInfo payload; it does
 * no checks, so each field stays null until set.
 */
package com.galretec.merchant.beans;

public class AddBankCardData {

    private String status;

    private String message;

    private AddBankCardInfo info;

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

    public AddBankCardInfo getInfo() {
        return info;
    }

    public void setInfo(AddBankCardInfo info) {
        this.info = info;
    }
}

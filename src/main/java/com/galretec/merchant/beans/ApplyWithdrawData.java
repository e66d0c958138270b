/*
 * Holds a reply that is just a status string and a message; neither is parsed or checked here, and
 * both start null.
 */
package com.galretec.merchant.beans;

public class ApplyWithdrawData {

    private String status;

    private String message;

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
}

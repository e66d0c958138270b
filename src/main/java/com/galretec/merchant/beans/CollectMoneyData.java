/*
 * Wraps one collect-money list reply: a status, a message and a CollectMoneyInfo that carries a
 * page value and a list of items.
 */
package com.galretec.merchant.beans;

public class CollectMoneyData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called.
     */
    private CollectMoneyInfo info;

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

    public CollectMoneyInfo getInfo() {
        return info;
    }

    public void setInfo(CollectMoneyInfo info) {
        this.info = info;
    }
}

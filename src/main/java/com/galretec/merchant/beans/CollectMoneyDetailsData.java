/*
 * Wraps a reply for a single collect-money record. Unlike CollectMoneyData, its info is one
 * CollectMoneyItem rather than a paged list.
 */
package com.galretec.merchant.beans;

public class CollectMoneyDetailsData {

    private String status;

    private String message;

    /**
     * Uses the same CollectMoneyItem type as the entries in CollectMoneyInfo's list, so both
     * replies carry the same fields.
     */
    private CollectMoneyItem info;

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

    public CollectMoneyItem getInfo() {
        return info;
    }

    public void setInfo(CollectMoneyItem info) {
        this.info = info;
    }
}

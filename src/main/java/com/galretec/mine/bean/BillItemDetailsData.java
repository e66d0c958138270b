/*
 * Detail reply for one bill entry: status and message, plus an info that reuses BillListItem, the
 * same shape as each row of a bill list.
 */
package com.galretec.mine.bean;

public class BillItemDetailsData {
    private String status;
    private String message;
    private BillListItem info;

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

    public BillListItem getInfo() {
        return info;
    }

    public void setInfo(BillListItem info) {
        this.info = info;
    }
}

/*
 * Reply wrapper for a bill list page: status and message, with info holding the page and its rows;
 * info stays null until set.
 */
package com.galretec.mine.bean;

public class BillListData {
    private String status;
    private String message;
    private BillListInfo info;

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

    public BillListInfo getInfo() {
        return info;
    }

    public void setInfo(BillListInfo info) {
        this.info = info;
    }
}

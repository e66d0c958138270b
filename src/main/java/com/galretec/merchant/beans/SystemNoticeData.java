/*
 * Holds status and message plus a SystemNoticeInfo carrying the page total and the notice list.
 * info stays null until setInfo is called, so a caller must check it first.
 */
package com.galretec.merchant.beans;

/**
 * 系统公告列表
 */
public class SystemNoticeData {
    private String status;
    private String message;
    private SystemNoticeInfo info;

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

    public SystemNoticeInfo getInfo() {
        return info;
    }

    public void setInfo(SystemNoticeInfo info) {
        this.info = info;
    }
}

/*
 * Holds status and message plus one SystemNoticeItem. SystemNoticeInfo's list uses the same item
 * type, so the detail result and the list entries share one model.
 */
package com.galretec.merchant.beans;

/**
 * 系统公告详情
 */
public class SystemNoticeDetailsData {
    private String status;
    private String message;
    private SystemNoticeItem info;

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

    public SystemNoticeItem getInfo() {
        return info;
    }

    public void setInfo(SystemNoticeItem info) {
        this.info = info;
    }
}

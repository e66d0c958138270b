/*
 * Holds one ad's fields: status, deal_info, title, content and the receiving uids, all as plain
 * get/set pairs with no checks.
 */
package com.galretec.mine.bean;

/**
 * receive_uids is the comma-separated uid list; a new ad starts with none chosen.
 */
public class AdvertInfoBean {
    private String status;
    private String deal_info;
    private String title;
    private String content;
    /**
     * Starting at "" rather than null lets callers test or split the list without a null check,
     * until setReceive_uids stores null.
     */
    private String receive_uids = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeal_info() {
        return deal_info;
    }

    public void setDeal_info(String deal_info) {
        this.deal_info = deal_info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReceive_uids() {
        return receive_uids;
    }

    public void setReceive_uids(String receive_uids) {
        this.receive_uids = receive_uids;
    }
}

/*
 * Groups one page of SystemNoticeItem entries with the total page count, which is kept as a string
 * and must be parsed before any numeric use.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * page 为总页数
 */
public class SystemNoticeInfo {
    private String page;
    private List<SystemNoticeItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<SystemNoticeItem> getList() {
        return list;
    }

    public void setList(List<SystemNoticeItem> list) {
        this.list = list;
    }
}

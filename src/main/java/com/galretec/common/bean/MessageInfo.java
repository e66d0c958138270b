/*
 * Holds one page of messages; page is a String here, unlike the int page of OrderDefaultChild, and
 * list holds the MessageItem entries.
 */
package com.galretec.common.bean;

import java.util.List;

public class MessageInfo {
    private String page;
    private List<MessageItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<MessageItem> getList() {
        return list;
    }

    public void setList(List<MessageItem> list) {
        this.list = list;
    }
}

/*
 * One page of bill rows; page is kept as text, and getList returns the stored list itself, not a
 * copy.
 */
package com.galretec.mine.bean;

import java.util.List;

public class BillListInfo {
    private String page;
    private List<BillListItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<BillListItem> getList() {
        return list;
    }

    public void setList(List<BillListItem> list) {
        this.list = list;
    }
}

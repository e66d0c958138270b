package com.galretec.mine.bean;

import java.util.List;

/**
 * One page of PrivateRate rows; page is an int, while count is text and needs parsing before any
 * arithmetic, and getList returns the stored list itself.
 */
public class PrivateRateInfo {
    private int page;
    private String count;
    private List<PrivateRate> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<PrivateRate> getList() {
        return list;
    }

    public void setList(List<PrivateRate> list) {
        this.list = list;
    }
}

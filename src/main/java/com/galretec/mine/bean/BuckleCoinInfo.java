/*
 * One page of buckle coin rows; page is text, and getList hands out the stored list itself, so
 * edits through it change this object.
 */
package com.galretec.mine.bean;

import java.util.List;

public class BuckleCoinInfo {
    private String page;
    private List<BuckleCoinItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<BuckleCoinItem> getList() {
        return list;
    }

    public void setList(List<BuckleCoinItem> list) {
        this.list = list;
    }
}

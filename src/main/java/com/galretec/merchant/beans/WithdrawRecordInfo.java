/*
 * Pairs the total page count, kept as text, with one page of withdrawal records; the setter stores
 * the list reference it is given.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * page 为总页数
 */
public class WithdrawRecordInfo {
    private String page;
    private List<WithdrawRecord> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<WithdrawRecord> getList() {
        return list;
    }

    public void setList(List<WithdrawRecord> list) {
        this.list = list;
    }
}

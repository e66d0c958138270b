/*
 * Holds one page of bank cards: a page value kept as a string and the BankCardItem list.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class BankCardInfo {

    private String page;

    /**
     * Null until set; the getter returns this same list, so changes made through it change this
     * object.
     */
    private List<BankCardItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<BankCardItem> getList() {
        return list;
    }

    public void setList(List<BankCardItem> list) {
        this.list = list;
    }
}

/*
 * Holds one page of MaterielItem entries together with the page value, which is kept as a String.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class MaterielInfo {

    private String page;

    /**
     * Null until setList is called.
     */
    private List<MaterielItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<MaterielItem> getList() {
        return list;
    }

    public void setList(List<MaterielItem> list) {
        this.list = list;
    }
}

/*
 * Holds one page of collect-money items together with the page value that came with them.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class CollectMoneyInfo {

    /**
     * A String here, unlike MaterielOrderData.Info, whose page is an int.
     */
    private String page;

    private List<CollectMoneyItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<CollectMoneyItem> getList() {
        return list;
    }

    public void setList(List<CollectMoneyItem> list) {
        this.list = list;
    }
}

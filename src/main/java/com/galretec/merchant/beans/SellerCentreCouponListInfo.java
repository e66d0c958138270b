/*
 * Groups one page of SellerCentreCouponItem entries with the total page count, kept as a string.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class SellerCentreCouponListInfo {
    private List<SellerCentreCouponItem> list;
    private String page;//总页数

    public List<SellerCentreCouponItem> getList() {
        return list;
    }

    public void setList(List<SellerCentreCouponItem> list) {
        this.list = list;
    }

    /**
     * No method of this class assigns page, so getPage returns whatever value the field holds, or
     * null if it was never filled.
     */
    public String getPage() {
        return page;
    }
}

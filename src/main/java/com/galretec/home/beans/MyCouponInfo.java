/*
 * One page of coupons: the page value as a String and an ArrayList of MyCouponItem, both stored
 * and returned as given.
 */
package com.galretec.home.beans;

import java.util.ArrayList;

public class MyCouponInfo {
    private String page;
    private ArrayList<MyCouponItem> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public ArrayList<MyCouponItem> getList() {
        return list;
    }

    public void setList(ArrayList<MyCouponItem> list) {
        this.list = list;
    }
}

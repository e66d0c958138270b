/*
 * Groups one page of ShopInfo entries with the page total. Both fields are stored exactly as set
 * and stay null until their setters are called.
 */
package com.galretec.merchant.beans;

import com.galretec.home.beans.ShopInfo;

import java.util.List;

/**
 * page 为总页数
 */
public class ShopListInfo {
    /**
     * The page total is text, so it must be parsed before it can be compared with a numeric page
     * index.
     */
    private String page;
    private List<ShopInfo> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ShopInfo> getList() {
        return list;
    }

    public void setList(List<ShopInfo> list) {
        this.list = list;
    }
}

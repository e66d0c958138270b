/*
 * Holds a cart summary as plain getters and setters: the item count and money total are kept as
 * strings, beside the list of MallCategoryShop entries, and nothing here parses, checks or
 * computes them.
 */
package com.galretec.mall.bean;

import com.galretec.common.bean.MallCategoryShop;

import java.util.List;

/**
 * @description: 购物车信息
 */
public class CartInfo {

    private String total_num;
    private String total_money;
    private List<MallCategoryShop> list;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<MallCategoryShop> getList() {
        return list;
    }

    public void setList(List<MallCategoryShop> list) {
        this.list = list;
    }
}

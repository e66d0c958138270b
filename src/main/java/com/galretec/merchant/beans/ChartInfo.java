/*
 * Groups order statistics as strings: the order money and count, their last_ counterparts, an
 * average, and member totals. It also holds a list of ChartItem entries. Nothing here computes the
 * average or the totals; every value is stored exactly as set. Callers must parse the strings
 * before comparing or charting them.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class ChartInfo {

    /**
     * order_money and order_number pair with last_order_money and last_order_number below, each
     * held as text.
     */
    private String order_money;

    private String order_number;

    private String last_order_money;

    private String last_order_number;

    private String avg_order_money;

    /**
     * all_member, new_member and old_member are member counts kept as strings. This class does not
     * check how they relate to one another.
     */
    private String all_member;

    private String new_member;

    private String old_member;

    /**
     * The getter returns this list itself, so a caller's edits change the stored data. The list is
     * null until set.
     */
    private List<ChartItem> list;

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getLast_order_money() {
        return last_order_money;
    }

    public void setLast_order_money(String last_order_money) {
        this.last_order_money = last_order_money;
    }

    public String getLast_order_number() {
        return last_order_number;
    }

    public void setLast_order_number(String last_order_number) {
        this.last_order_number = last_order_number;
    }

    public String getAvg_order_money() {
        return avg_order_money;
    }

    public void setAvg_order_money(String avg_order_money) {
        this.avg_order_money = avg_order_money;
    }

    public String getAll_member() {
        return all_member;
    }

    public void setAll_member(String all_member) {
        this.all_member = all_member;
    }

    public String getNew_member() {
        return new_member;
    }

    public void setNew_member(String new_member) {
        this.new_member = new_member;
    }

    public String getOld_member() {
        return old_member;
    }

    public void setOld_member(String old_member) {
        this.old_member = old_member;
    }

    public List<ChartItem> getList() {
        return list;
    }

    public void setList(List<ChartItem> list) {
        this.list = list;
    }
}

/*
 * Pairs an account_money string and a shoper_id with log, a list of BillListItem entries, each
 * behind a plain getter and setter.
 */
package com.galretec.mine.bean;

import java.util.ArrayList;

public class MyBillListInfo {

    private String account_money;
    private String shoper_id;
    private ArrayList<BillListItem> log;

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getShoper_id() {
        return shoper_id;
    }

    public void setShoper_id(String shoper_id) {
        this.shoper_id = shoper_id;
    }

    public ArrayList<BillListItem> getLog() {
        return log;
    }

    /**
     * The list is stored as passed, not copied, and stays null until set, so getLog needs a null
     * check before iterating.
     */
    public void setLog(ArrayList<BillListItem> log) {
        this.log = log;
    }
}

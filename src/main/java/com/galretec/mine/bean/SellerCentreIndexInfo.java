/*
 * Holds nine String values for one shop, from shoper_id and status through shop_name to
 * collect_money, today_num and account_money, each behind a plain getter and setter. Nothing is
 * parsed or validated, and every field is null until its setter runs.
 */
package com.galretec.mine.bean;

public class SellerCentreIndexInfo {

    private String shoper_id;
    /**
     * status and business_status are free text here; this class defines no allowed values, so any
     * check is left to the code that reads them.
     */
    private String status;
    private String shop_logo;
    private String shop_nickname;
    private String shop_name;
    /**
     * collect_money, today_num and account_money are strings rather than numbers, so sums or
     * comparisons need parsing and must allow for null or non-numeric text.
     */
    private String collect_money;
    private String business_status;
    private String today_num;
    private String account_money;

    public String getShoper_id() {
        return shoper_id;
    }

    public void setShoper_id(String shoper_id) {
        this.shoper_id = shoper_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_nickname() {
        return shop_nickname;
    }

    public void setShop_nickname(String shop_nickname) {
        this.shop_nickname = shop_nickname;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCollect_money() {
        return collect_money;
    }

    public void setCollect_money(String collect_money) {
        this.collect_money = collect_money;
    }

    public String getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(String business_status) {
        this.business_status = business_status;
    }

    public String getToday_num() {
        return today_num;
    }

    public void setToday_num(String today_num) {
        this.today_num = today_num;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }
}

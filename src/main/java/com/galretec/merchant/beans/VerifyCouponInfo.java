/*
 * Carries one coupon's details as eleven String properties, each with a plain getter and setter.
 * Nothing is parsed or validated, so every value reads back exactly as set, and any field that was
 * never set reads as null.
 */
package com.galretec.merchant.beans;

public class VerifyCouponInfo {

    private String id;
    private String title;
    /**
     * money, order_money and sale_money are kept as text, so any comparison or arithmetic on them
     * needs parsing by the caller; no number format is enforced here.
     */
    private String money;
    /**
     * Field names keep their underscores and the accessors follow them, as in getOrder_money, so
     * renaming a field means renaming its accessors too.
     */
    private String order_money;
    private String sale_money;
    private String validity_time;
    private String use_info;
    private String use_code;
    private String notice_info;
    private String careful_info;
    /**
     * status is free text; this class defines no set of allowed values.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public String getUse_info() {
        return use_info;
    }

    public void setUse_info(String use_info) {
        this.use_info = use_info;
    }

    public String getUse_code() {
        return use_code;
    }

    public void setUse_code(String use_code) {
        this.use_code = use_code;
    }

    public String getNotice_info() {
        return notice_info;
    }

    public void setNotice_info(String notice_info) {
        this.notice_info = notice_info;
    }

    public String getCareful_info() {
        return careful_info;
    }

    public void setCareful_info(String careful_info) {
        this.careful_info = careful_info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one discount coupon's listing data as String properties with plain getters and setters:
 * face value, order amount, price, daily issue and per-claim limits, validity, notice texts, sales
 * counters and on-sale status. Nothing links the fields, so counters and totals are stored as
 * given rather than computed here, and every amount or count stays text until a caller parses it.
 */
package com.galretec.merchant.beans;

public class SellerCentreCouponItem {
    private String id;              // 特惠券id
    private String title;           // 特惠券名称
    /**
     * Amounts are text, so "10" and "10.00" differ as strings; compare them only after parsing.
     */
    private String money;           // 面额
    private String order_money;     // 订单金额
    private String sale_money;      // 售价
    private String grant_num;       // 每天发放
    private String one_max_receive; // 单次最大领取数量
    private String validity_day;    // 有效期
    private String notice_info;     //  使用须知
    private String careful_info;    // 购买须知
    private String use_info;        // 使用说明
    /**
     * sale_num, used_num and invalid_num are independent; nothing here checks that used_num plus
     * invalid_num stays within sale_num.
     */
    private String sale_num;        // 已销售数量
    private String used_num;        // 已使用数量
    private String invalid_num;     // 已失效数量
    /**
     * Supplied ready-made rather than derived from sale_num and sale_money, so this class does not
     * make it equal their product, e.g. 5 sold at "9.9" is not turned into "49.5" here.
     */
    private String total_money;     // 总金额
    /**
     * Null until set, which matches neither documented code, so readers need a branch for it.
     */
    private String status;          // 状态（0:下架 1：售卖中）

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

    public String getGrant_num() {
        return grant_num;
    }

    public void setGrant_num(String grant_num) {
        this.grant_num = grant_num;
    }

    public String getOne_max_receive() {
        return one_max_receive;
    }

    public void setOne_max_receive(String one_max_receive) {
        this.one_max_receive = one_max_receive;
    }

    public String getValidity_day() {
        return validity_day;
    }

    public void setValidity_day(String validity_day) {
        this.validity_day = validity_day;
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

    public String getUse_info() {
        return use_info;
    }

    public void setUse_info(String use_info) {
        this.use_info = use_info;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getUsed_num() {
        return used_num;
    }

    public void setUsed_num(String used_num) {
        this.used_num = used_num;
    }

    public String getInvalid_num() {
        return invalid_num;
    }

    public void setInvalid_num(String invalid_num) {
        this.invalid_num = invalid_num;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

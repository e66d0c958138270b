/*
 * Holds fifteen string fields with plain getters and setters, so every amount, count and status
 * comes through as text and needs parsing or comparison by value.
 */
package com.galretec.common.bean;

public class StoreCouponDetailsInfo {
    private String id;
    private String title;
    /**
     * money, order_money and sale_money are amounts stored as text; parse them with null and
     * format checks, for example "12.50" parses to 12.5 and "" throws NumberFormatException.
     */
    private String money;
    private String order_money;
    private String sale_money;
    /**
     * grant_num, sale_num, my_num and one_max_receive are counts stored as text;
     * Integer.parseInt("3") gives 3, but null throws.
     */
    private String grant_num;
    /**
     * Both validity_time and validity_day are present; the class does not derive one from the
     * other.
     */
    private String validity_time;
    private String one_max_receive;
    private String validity_day;
    /**
     * The three info fields hold text only and are not interpreted here.
     */
    private String notice_info;
    private String careful_info;
    private String use_info;
    private String sale_num;
    /**
     * Compare status with equals, since == on strings tests identity.
     */
    private String status;
    private String my_num;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMy_num() {
        return my_num;
    }

    public void setMy_num(String my_num) {
        this.my_num = my_num;
    }

    /**
     * The accessors for validity_time come last, out of field order; their position has no effect.
     */
    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }
}

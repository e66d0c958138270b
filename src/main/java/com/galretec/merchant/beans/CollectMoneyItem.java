/*
 * Holds one collect-money record: the payer's picture and nickname, the pay, order and discount
 * amounts, a status, a payment code, a time, two order numbers and deal text, plus two locally set
 * grouping fields. Every amount is a String, so any arithmetic needs parsing first.
 */
package com.galretec.merchant.beans;

/**
 * groupTitle and groupID are set locally for the sticky month headers.
 */
public class CollectMoneyItem {

    private String id;

    private String userpic;

    private String nickname;

    private String pay_money;

    private String order_money;

    private String discount_money;

    /**
     * Kept as raw text; this bean neither checks nor maps its values.
     */
    private String status;

    private String payment_code;

    /**
     * A String, so any month grouping has to parse it outside this bean.
     */
    private String add_time;

    private String order_no;

    private String pay_order_no;

    private String deal_info;

    /**
     * Stays null for any item that has not yet been given a header, whereas groupID falls back to
     * 0.
     */
    private String groupTitle;

    /**
     * A primitive int, so it reads 0 until setGroupID is called, and every item never assigned a
     * group shares ID 0.
     */
    private int groupID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_order_no() {
        return pay_order_no;
    }

    public void setPay_order_no(String pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public String getDeal_info() {
        return deal_info;
    }

    public void setDeal_info(String deal_info) {
        this.deal_info = deal_info;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }
}

/*
 * Holds one order: identifiers, several status strings, name, style, count, money and points, a
 * comment and address text, shipping contact and carrier details, plus three nested lists for
 * goods, totals and history. Every scalar field, money, counts and points included, is a String,
 * so numeric work needs parsing, and null or empty text must be handled where it is read. The
 * class is Serializable, so all three lists and their elements must be serializable whenever an
 * Orders instance is serialized.
 */
package com.galretec.common.bean;

import java.io.Serializable;
import java.util.List;

public class Orders implements Serializable {
    /**
     * order_id, order_num_alias and trade_no are three separate identifiers; none is derived from
     * another here.
     */
    private String order_id;
    private String order_num_alias;
    private String trade_no;
    private String type;
    /**
     * status, order_status, refund_status and exchange_status are four independent strings;
     * setting one never updates the others.
     */
    private String status;
    private String order_status;
    private String refund_status;
    private String exchange_status;
    private String order_name;
    private String order_style;
    private String order_count;
    /**
     * order_money, order_points and back_points are text amounts; for example "12.50" must go
     * through a parser such as BigDecimal before summing, and passing a null value to new
     * BigDecimal throws NullPointerException.
     */
    private String order_money;
    private String order_points;
    private String back_points;
    /**
     * goods_quantity is held as text and is not checked against the size of goods.
     */
    private String goods_quantity;
    private String comment;
    private String address;
    /**
     * The shipping_ group keeps contact, place and carrier details as separate strings, apart from
     * the free-text address field above.
     */
    private String shipping_name;
    private String shipping_tel;
    private String shipping_province;
    private String shipping_city;
    private String shipping_country;
    private String shipping_company;
    private String shipping_method;
    private String shipping_order_no;
    /**
     * goods reuses MallCategoryShop, the same type OrderDefaultChild uses for its goods entries.
     */
    private List<MallCategoryShop> goods;
    /**
     * total holds OrdersTotal entries, a different type from the single OrderTotal in
     * OrderDefaultChild.
     */
    private List<OrdersTotal> total;
    /**
     * history holds OrderHistory steps; no ordering is imposed here, so the list keeps whatever
     * order it was filled in.
     */
    private List<OrderHistory> history;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num_alias() {
        return order_num_alias;
    }

    public void setOrder_num_alias(String order_num_alias) {
        this.order_num_alias = order_num_alias;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getExchange_status() {
        return exchange_status;
    }

    public void setExchange_status(String exchange_status) {
        this.exchange_status = exchange_status;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_style() {
        return order_style;
    }

    public void setOrder_style(String order_style) {
        this.order_style = order_style;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_points() {
        return order_points;
    }

    public void setOrder_points(String order_points) {
        this.order_points = order_points;
    }

    public String getBack_points() {
        return back_points;
    }

    public void setBack_points(String back_points) {
        this.back_points = back_points;
    }

    public String getGoods_quantity() {
        return goods_quantity;
    }

    public void setGoods_quantity(String goods_quantity) {
        this.goods_quantity = goods_quantity;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_tel() {
        return shipping_tel;
    }

    public void setShipping_tel(String shipping_tel) {
        this.shipping_tel = shipping_tel;
    }

    public String getShipping_province() {
        return shipping_province;
    }

    public void setShipping_province(String shipping_province) {
        this.shipping_province = shipping_province;
    }

    public String getShipping_city() {
        return shipping_city;
    }

    public void setShipping_city(String shipping_city) {
        this.shipping_city = shipping_city;
    }

    public String getShipping_country() {
        return shipping_country;
    }

    public void setShipping_country(String shipping_country) {
        this.shipping_country = shipping_country;
    }

    public String getShipping_company() {
        return shipping_company;
    }

    public void setShipping_company(String shipping_company) {
        this.shipping_company = shipping_company;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getShipping_order_no() {
        return shipping_order_no;
    }

    public void setShipping_order_no(String shipping_order_no) {
        this.shipping_order_no = shipping_order_no;
    }

    public List<MallCategoryShop> getGoods() {
        return goods;
    }

    /**
     * The list setters store the caller's list itself, not a copy, so later changes to that list
     * show through this object.
     */
    public void setGoods(List<MallCategoryShop> goods) {
        this.goods = goods;
    }

    public List<OrdersTotal> getTotal() {
        return total;
    }

    public void setTotal(List<OrdersTotal> total) {
        this.total = total;
    }

    public List<OrderHistory> getHistory() {
        return history;
    }

    public void setHistory(List<OrderHistory> history) {
        this.history = history;
    }
}

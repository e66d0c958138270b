/*
 * Models after-sale records with one class at two levels: as a page reply it fills page and list,
 * and each element of list is again a PostScaleOrderDefault filled with order fields, whose own
 * page and list keep their defaults, 0 and null, unless set. Order fields fall into identifiers,
 * states, a goods summary, reasons and remarks for the after-sale and exchange sides, courier and
 * shipping data, images and a goods list. All members are plain get/set pairs with no checks.
 */
package com.galretec.mine.bean;

import java.util.List;

/**
 * Used both for the after-sale list reply (page, list) and for each after-sale order in it.
 */
public class PostScaleOrderDefault {
    /**
     * An int, unlike the text page of BillListInfo and BuckleCoinInfo, so it defaults to 0 on an
     * order element and is never null.
     */
    private int page;
    /**
     * A self-referencing list: null on an order element unless set, and getList returns the stored
     * list itself, so edits through it change this object.
     */
    private List<PostScaleOrderDefault> list;
    /**
     * order_id, trade_no and exchange_trade_no are three separate identifiers, kept as text and
     * null until set; exchange_trade_no is held apart from trade_no.
     */
    private String order_id;
    private String trade_no;
    private String exchange_trade_no;
    /**
     * type, status and exchange_status are strings, so checks against them must use equals, not
     * ==.
     */
    private String type;
    private String status;
    private String exchange_status;
    /**
     * create_time and back_points are text like the rest, so times and points must be parsed
     * before use.
     */
    private String create_time;
    private String back_points;
    /**
     * goods_image through goods_num repeat the fields of PostScaleGoodsDefault for a single goods
     * line, alongside the goods list further down.
     */
    private String goods_image;
    private String goods_name;
    private String goods_model_name;
    private String goods_num;
    /**
     * after_order_reson and after_order_remark pair with exchange_reson and exchange_remark,
     * keeping the after-sale and exchange sides apart; deal_reason is a separate field.
     */
    private String after_order_reson;
    private String after_order_remark;
    private String exchange_reson;
    private String exchange_remark;
    private String deal_reason;
    /**
     * express_name, express_code and express_no form one courier set, and shipping_company,
     * shipping_method and shipping_order_no a second, separate set; all of them are text.
     */
    private String express_name;
    private String express_code;
    private String express_no;
    private String shipping_company;
    private String shipping_method;
    private String shipping_order_no;
    /**
     * A plain array, not a list; getAfter_order_images returns the array itself, so writes into it
     * change this object, and it is null until set.
     */
    private String[] after_order_images;
    /**
     * Goods lines as PostScaleGoodsDefault; null until set, and the getter returns the stored list
     * itself.
     */
    private List<PostScaleGoodsDefault> goods;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<PostScaleOrderDefault> getList() {
        return list;
    }

    public void setList(List<PostScaleOrderDefault> list) {
        this.list = list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getExchange_trade_no() {
        return exchange_trade_no;
    }

    public void setExchange_trade_no(String exchange_trade_no) {
        this.exchange_trade_no = exchange_trade_no;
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

    public String getExchange_status() {
        return exchange_status;
    }

    public void setExchange_status(String exchange_status) {
        this.exchange_status = exchange_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBack_points() {
        return back_points;
    }

    public void setBack_points(String back_points) {
        this.back_points = back_points;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_model_name() {
        return goods_model_name;
    }

    public void setGoods_model_name(String goods_model_name) {
        this.goods_model_name = goods_model_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getAfter_order_reson() {
        return after_order_reson;
    }

    public void setAfter_order_reson(String after_order_reson) {
        this.after_order_reson = after_order_reson;
    }

    public String getAfter_order_remark() {
        return after_order_remark;
    }

    public void setAfter_order_remark(String after_order_remark) {
        this.after_order_remark = after_order_remark;
    }

    public String getExchange_reson() {
        return exchange_reson;
    }

    public void setExchange_reson(String exchange_reson) {
        this.exchange_reson = exchange_reson;
    }

    public String getExchange_remark() {
        return exchange_remark;
    }

    public void setExchange_remark(String exchange_remark) {
        this.exchange_remark = exchange_remark;
    }

    public String getDeal_reason() {
        return deal_reason;
    }

    public void setDeal_reason(String deal_reason) {
        this.deal_reason = deal_reason;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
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

    public String[] getAfter_order_images() {
        return after_order_images;
    }

    public void setAfter_order_images(String[] after_order_images) {
        this.after_order_images = after_order_images;
    }

    public List<PostScaleGoodsDefault> getGoods() {
        return goods;
    }

    public void setGoods(List<PostScaleGoodsDefault> goods) {
        this.goods = goods;
    }
}

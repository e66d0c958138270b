/*
 * Holds one materiel order row: an order id, a status, a goods name, an image, a price, a quantity
 * and an add time, all as Strings.
 */
package com.galretec.merchant.beans;

public class MaterielOrderItem {

    private String order_id;

    /**
     * Kept as raw text; this bean maps it to no labels.
     */
    private String status;

    private String goods_name;

    /**
     * A single String here, not the List<String> that MaterielItem uses.
     */
    private String goods_image;

    /**
     * goods_price and goods_num are Strings, so a line total such as price 12.50 times num 2 =
     * 25.00 needs both values parsed first.
     */
    private String goods_price;

    private String goods_num;

    private String add_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}

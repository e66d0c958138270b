/*
 * One goods line of an after-sale order: image, name, model name, quantity and back_points.
 */
package com.galretec.mine.bean;

public class PostScaleGoodsDefault {
    /**
     * These five fields carry the same names as the single-goods fields of PostScaleOrderDefault.
     */
    private String goods_image;
    private String goods_name;
    private String goods_model_name;
    /**
     * goods_num and back_points are strings, so totals need parsing first: "2" + "3" as strings
     * joins to "23" rather than 5.
     */
    private String goods_num;
    private String back_points;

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

    public String getBack_points() {
        return back_points;
    }

    public void setBack_points(String back_points) {
        this.back_points = back_points;
    }
}

/*
 * Describes one option entry: its ids, the combined value ids and names, stock, price and points
 * each with a separate prefix, and an image. Only price is numeric; every other field is a string,
 * so callers must parse quantity and points themselves.
 */
package com.galretec.common.bean;

public class GoodsStyleValue {
    private String goods_option_value_id;
    private String option_no;
    private String option_value_ids;
    private String option_value_names;
    /**
     * Text, not a number: parse it, handling null or non-numeric input, before doing stock
     * arithmetic.
     */
    private String quantity;
    /**
     * A double, so it defaults to 0.0 when unset and carries binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * Stored apart from price and never applied here; callers combine the two.
     */
    private String price_prefix;
    private String points;
    /**
     * Paired with points the same way price_prefix pairs with price.
     */
    private String points_prefix;
    private String image;

    public String getGoods_option_value_id() {
        return goods_option_value_id;
    }

    public void setGoods_option_value_id(String goods_option_value_id) {
        this.goods_option_value_id = goods_option_value_id;
    }

    public String getOption_no() {
        return option_no;
    }

    public void setOption_no(String option_no) {
        this.option_no = option_no;
    }

    public String getOption_value_ids() {
        return option_value_ids;
    }

    public void setOption_value_ids(String option_value_ids) {
        this.option_value_ids = option_value_ids;
    }

    public String getOption_value_names() {
        return option_value_names;
    }

    public void setOption_value_names(String option_value_names) {
        this.option_value_names = option_value_names;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPrice_prefix() {
        return price_prefix;
    }

    public void setPrice_prefix(String price_prefix) {
        this.price_prefix = price_prefix;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPoints_prefix() {
        return points_prefix;
    }

    public void setPoints_prefix(String points_prefix) {
        this.points_prefix = points_prefix;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

/*
 * Carries one product's data as a Serializable bean: ids, name, images, description, price and
 * points as text, counts, shipping and weight details, option definitions and values, review count
 * and entries, wishlist state, and a local checked flag. Every accessor stores or returns its
 * field unchanged except getFansCount, which substitutes "0" for null or empty. Strings are kept
 * as received, so numeric use needs parsing at the caller.
 */
package com.galretec.common.bean;

import java.io.Serializable;
import java.util.List;

public class MallCategoryShop implements Serializable {
    /**
     * Defaults to false and is read by isChecked and written by setChecked, independent of the
     * other data.
     */
    private boolean isChecked;
    private String back_points;
    private String goods_id;
    private String order_goods_id;
    private String name;
    private String image;
    private String model_name;
    /**
     * An array alongside the single image string; nothing here keeps the two consistent.
     */
    private String[] goods_image;
    private String goods_description;
    /**
     * Text rather than a number, unlike GoodsStyleValue.price, which is a double; parse it before
     * doing arithmetic.
     */
    private String price;
    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int iconID;
    /**
     * quantity and shop_quantity are ints while goods_num is a string; each is set and read
     * separately, with no link between them.
     */
    private int quantity;
    private String goods_num;
    private String points;
    /**
     * Read through getFansCount, which never returns null.
     */
    private String fansCount;
    /**
     * Same CarryMoney type as OrderTotal.shipping.
     */
    private CarryMoney transport_fee;
    private String pay_points;
    private String sale_count;
    private String shipping;
    private String weight;
    private WeightUnit weight_class;
    /**
     * Option definitions and their values are two separate lists; matching entries between them is
     * left to callers.
     */
    private List<GoodsInfo> goods_option;
    private List<GoodsStyleValue> goods_option_value;
    /**
     * A string count kept next to the goods_appraises_info list; nothing here ties it to the list
     * size.
     */
    private String goods_appraises_count;
    private List<GoodsComment> goods_appraises_info;
    /**
     * is_wishlist and is_points_goods are strings, so test them with equals rather than treating
     * them as booleans.
     */
    private String is_wishlist;
    private String is_points_goods;
    private String goods_option_id;
    private String goods_option_name;
    private int shop_quantity;
    private String cart_id;
    /**
     * Primitive int count, defaulting to 0 when absent.
     */
    private int wishlist_count;

    /**
     * Ids are strings, so compare them with equals; == checks object identity.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getFansCount() {
        // Null or empty yields "0", so callers can display the result directly: null gives "0", ""
        // gives "0" and "12" gives "12". A blank " " is not empty and comes back unchanged.
        if (fansCount == null || fansCount.equals("")) {
            return "0";
        }
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getIs_points_goods() {
        return is_points_goods;
    }

    public void setIs_points_goods(String is_points_goods) {
        this.is_points_goods = is_points_goods;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public WeightUnit getWeight_class() {
        return weight_class;
    }

    public void setWeight_class(WeightUnit weight_class) {
        this.weight_class = weight_class;
    }

    /**
     * Returns the array itself, so changes made through the returned reference alter this object.
     */
    public String[] getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String[] goods_image) {
        this.goods_image = goods_image;
    }

    public CarryMoney getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(CarryMoney transport_fee) {
        this.transport_fee = transport_fee;
    }

    /**
     * Returns the stored list reference, which may be null when unset.
     */
    public List<GoodsInfo> getGoods_option() {
        return goods_option;
    }

    public void setGoods_option(List<GoodsInfo> goods_option) {
        this.goods_option = goods_option;
    }

    public List<GoodsStyleValue> getGoods_option_value() {
        return goods_option_value;
    }

    public void setGoods_option_value(List<GoodsStyleValue> goods_option_value) {
        this.goods_option_value = goods_option_value;
    }

    public String getGoods_appraises_count() {
        return goods_appraises_count;
    }

    public void setGoods_appraises_count(String goods_appraises_count) {
        this.goods_appraises_count = goods_appraises_count;
    }

    public List<GoodsComment> getGoods_appraises_info() {
        return goods_appraises_info;
    }

    public void setGoods_appraises_info(List<GoodsComment> goods_appraises_info) {
        this.goods_appraises_info = goods_appraises_info;
    }

    public String getIs_wishlist() {
        return is_wishlist;
    }

    public void setIs_wishlist(String is_wishlist) {
        this.is_wishlist = is_wishlist;
    }

    public String getGoods_option_name() {
        return goods_option_name;
    }

    public void setGoods_option_name(String goods_option_name) {
        this.goods_option_name = goods_option_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getGoods_option_id() {
        return goods_option_id;
    }

    public void setGoods_option_id(String goods_option_id) {
        this.goods_option_id = goods_option_id;
    }

    public int getShop_quantity() {
        return shop_quantity;
    }

    public void setShop_quantity(int shop_quantity) {
        this.shop_quantity = shop_quantity;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getBack_points() {
        return back_points;
    }

    public void setBack_points(String back_points) {
        this.back_points = back_points;
    }

    public int getWishlist_count() {
        return wishlist_count;
    }

    public void setWishlist_count(int wishlist_count) {
        this.wishlist_count = wishlist_count;
    }

    /**
     * Named isChecked, following the Java bean convention for a boolean, with setChecked as its
     * pair.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

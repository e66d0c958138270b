/*
 * Repeats MaterielItem's seven other fields with the same names and types but has no address
 * field. A field added to MaterielItem is therefore missing here until it is added in this class
 * too.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * The materiel detail when the server sends address as a string (no address set).
 */
public class MaterielItem2 {

    private String goods_id;

    private String image;

    private String name;

    /**
     * price and sale_count are Strings, so they need parsing before any arithmetic.
     */
    private String price;

    private String sale_count;

    private String goods_description;

    /**
     * Shares its reference the same way as in MaterielItem: getGoods_image returns the stored list
     * itself.
     */
    private List<String> goods_image;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public List<String> getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(List<String> goods_image) {
        this.goods_image = goods_image;
    }
}

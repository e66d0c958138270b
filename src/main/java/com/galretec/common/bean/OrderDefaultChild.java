/*
 * Bundles the payload of order replies: a page number with a list of Orders, a delivery address,
 * one goods entry and a goods list, an OrderTotal and a type string. Fields that no parser or
 * setter fills keep Java defaults, null for objects and 0 for page. The class is Serializable, so
 * every nested object it holds must be serializable for the whole payload to serialize.
 */
package com.galretec.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDefaultChild implements Serializable {
    private int page;
    private List<Orders> list;
    private MyGoodsAddressItem address;
    private MallCategoryShop goods;
    /**
     * goods_list is declared as ArrayList, unlike list, so its setter accepts only ArrayList
     * instances.
     */
    private ArrayList<MallCategoryShop> goods_list;
    private OrderTotal total;
    private String type;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<Orders> getList() {
        return list;
    }

    public void setList(List<Orders> list) {
        this.list = list;
    }

    public MyGoodsAddressItem getAddress() {
        return address;
    }

    public void setAddress(MyGoodsAddressItem address) {
        this.address = address;
    }

    public MallCategoryShop getGoods() {
        return goods;
    }

    public void setGoods(MallCategoryShop goods) {
        this.goods = goods;
    }

    public ArrayList<MallCategoryShop> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<MallCategoryShop> goods_list) {
        this.goods_list = goods_list;
    }

    public OrderTotal getTotal() {
        return total;
    }

    public void setTotal(OrderTotal total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

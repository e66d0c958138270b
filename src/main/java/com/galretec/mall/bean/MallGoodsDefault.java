/*
 * Pairs status and message strings with a MallCategoryShop info object from the common bean
 * package; the accessors only store and return the references they are given.
 */
package com.galretec.mall.bean;

import com.galretec.common.bean.MallCategoryShop;

public class MallGoodsDefault {
    private String status;
    private String message;
    private MallCategoryShop info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MallCategoryShop getInfo() {
        return info;
    }

    public void setInfo(MallCategoryShop info) {
        this.info = info;
    }
}

/*
 * Groups three lists of SellerStationCategoryItem under mcc, wechat and alipay so one object
 * carries the items for each code set. The lists are stored and returned as given, stay null until
 * set, and are never copied.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class SellerStationCategoryInfo {
    private List<SellerStationCategoryItem> mcc;
    private List<SellerStationCategoryItem> wechat;
    private List<SellerStationCategoryItem> alipay;

    public List<SellerStationCategoryItem> getMcc() {
        return mcc;
    }

    public void setMcc(List<SellerStationCategoryItem> mcc) {
        this.mcc = mcc;
    }

    public List<SellerStationCategoryItem> getWechat() {
        return wechat;
    }

    public void setWechat(List<SellerStationCategoryItem> wechat) {
        this.wechat = wechat;
    }

    public List<SellerStationCategoryItem> getAlipay() {
        return alipay;
    }

    public void setAlipay(List<SellerStationCategoryItem> alipay) {
        this.alipay = alipay;
    }
}

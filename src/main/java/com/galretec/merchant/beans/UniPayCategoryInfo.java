/*
 * Groups three lists of UniPayCategoryItem entries, keyed mcc, wechat and alipay. Each list is
 * stored and returned by reference through its setter and getter, and reads as null until it is
 * set.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class UniPayCategoryInfo {

    private List<UniPayCategoryItem> mcc;
    private List<UniPayCategoryItem> wechat;
    private List<UniPayCategoryItem> alipay;

    public List<UniPayCategoryItem> getMcc() {
        return mcc;
    }

    public void setMcc(List<UniPayCategoryItem> mcc) {
        this.mcc = mcc;
    }

    public List<UniPayCategoryItem> getWechat() {
        return wechat;
    }

    public void setWechat(List<UniPayCategoryItem> wechat) {
        this.wechat = wechat;
    }

    public List<UniPayCategoryItem> getAlipay() {
        return alipay;
    }

    public void setAlipay(List<UniPayCategoryItem> alipay) {
        this.alipay = alipay;
    }
}

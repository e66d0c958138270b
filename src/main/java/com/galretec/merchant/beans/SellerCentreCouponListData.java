/*
 * Holds status, message and a SellerCentreCouponListInfo, which in turn carries the page total and
 * the list of coupon items. Both info and its list must be non-null before a caller can reach any
 * coupon.
 */
package com.galretec.merchant.beans;

/**
 * 商家特惠券列表
 */
public class SellerCentreCouponListData {
    private String status;
    private String message;
    private SellerCentreCouponListInfo info;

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

    public SellerCentreCouponListInfo getInfo() {
        return info;
    }

    public void setInfo(SellerCentreCouponListInfo info) {
        this.info = info;
    }
}

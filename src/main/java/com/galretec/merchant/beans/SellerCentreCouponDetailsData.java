/*
 * Holds status and message plus one SellerCentreCouponItem. SellerCentreCouponListInfo uses the
 * same item type for each list entry, so the detail result and the list entries share one model.
 */
package com.galretec.merchant.beans;

/**
 * 商家特惠券详情
 */
public class SellerCentreCouponDetailsData {
    private String status;
    private String message;
    private SellerCentreCouponItem info;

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

    public SellerCentreCouponItem getInfo() {
        return info;
    }

    public void setInfo(SellerCentreCouponItem info) {
        this.info = info;
    }
}

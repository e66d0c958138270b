/*
 * Carries the single couponId string for a created coupon order.
 */
package com.galretec.merchant.beans;

public class CreateCouponOrderInfo {

    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}

package com.galretec.merchant.services;

/** Told when the coupon code being typed changes. */
public interface UpdateCouponInterface {
    void updateCoupon();
}

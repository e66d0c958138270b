/*
 * Wraps the reply to creating a coupon order: a status, a message and a CreateCouponOrderInfo that
 * holds the new coupon's id.
 */
package com.galretec.merchant.beans;

public class CreateCouponOrderData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called, so couponId can only be reached through a non-null info.
     */
    private CreateCouponOrderInfo info;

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

    public CreateCouponOrderInfo getInfo() {
        return info;
    }

    public void setInfo(CreateCouponOrderInfo info) {
        this.info = info;
    }
}

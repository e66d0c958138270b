/*
 * Wraps one WeChat coupon purchase reply: a status string, a message string and a
 * BuyCouponWeChatInfo that holds the payment fields.
 */
package com.galretec.merchant.beans;

public class BuyCouponWeChatData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called, so readers must handle a reply without a payment
     * payload.
     */
    private BuyCouponWeChatInfo info;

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

    public BuyCouponWeChatInfo getInfo() {
        return info;
    }

    public void setInfo(BuyCouponWeChatInfo info) {
        this.info = info;
    }
}

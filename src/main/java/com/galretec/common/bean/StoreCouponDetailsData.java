/*
 * Holds a reply as a status, a message and a StoreCouponDetailsInfo payload, all settable and
 * readable as they are.
 */
package com.galretec.common.bean;

/**
 * Reply of shop/coupon_info.html: a coupon a shop offers (StoreCouponItemDetailsActivity).
 */
public class StoreCouponDetailsData {
    /**
     * status is text and nothing here checks it, so info may be null independently of the status
     * value.
     */
    private String status;
    private String message;
    private StoreCouponDetailsInfo info;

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

    public StoreCouponDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(StoreCouponDetailsInfo info) {
        this.info = info;
    }
}

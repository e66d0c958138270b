/*
 * Carries the single orderId string for a created materiel order.
 */
package com.galretec.merchant.beans;

public class CreateMaterielOrderInfo {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

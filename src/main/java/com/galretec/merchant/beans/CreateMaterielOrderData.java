/*
 * Wraps the reply to creating a materiel order: a status, a message and a CreateMaterielOrderInfo
 * that holds the order's id.
 */
package com.galretec.merchant.beans;

public class CreateMaterielOrderData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called, so the orderId inside it can only be reached through a
     * non-null info.
     */
    private CreateMaterielOrderInfo info;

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

    public CreateMaterielOrderInfo getInfo() {
        return info;
    }

    public void setInfo(CreateMaterielOrderInfo info) {
        this.info = info;
    }
}

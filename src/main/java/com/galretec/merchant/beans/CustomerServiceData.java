/*
 * Wraps a customer-service reply: a status, a message and a CustomerServiceInfo payload, with the
 * same getter and setter pattern as the other reply wrappers.
 */
package com.galretec.merchant.beans;

public class CustomerServiceData {

    private String status;

    private String message;

    /**
     * Stays null until set.
     */
    private CustomerServiceInfo info;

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

    public CustomerServiceInfo getInfo() {
        return info;
    }

    public void setInfo(CustomerServiceInfo info) {
        this.info = info;
    }
}

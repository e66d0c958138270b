/*
 * Holds a code string, a status, a validity time and an attached order, with plain accessors and a
 * toString that lists all four.
 */
package com.galretec.common.bean;

public class HomePayCodeInfo {
    private String qrcode;
    private String status;
    private String validity_time;
    private HomePayCodeOrder order;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HomePayCodeOrder getOrder() {
        return order;
    }

    public void setOrder(HomePayCodeOrder order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the word null and renders order through its own
        // toString, so the output is only as detailed as that method.
        return "HomePayCodeInfo{" +
                "qrcode='" + qrcode + '\'' +
                ", status='" + status + '\'' +
                ", validity_time='" + validity_time + '\'' +
                ", order=" + order +
                '}';
    }
}

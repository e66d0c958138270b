/*
 * Wraps an order reply as status and message strings plus info, an OrderDefaultChild whose fields
 * cover paged order lists as well as address, goods and total data.
 */
package com.galretec.common.bean;

public class OrderDefault {
    private String status;
    private String message;
    private OrderDefaultChild info;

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

    public OrderDefaultChild getInfo() {
        return info;
    }

    public void setInfo(OrderDefaultChild info) {
        this.info = info;
    }
}

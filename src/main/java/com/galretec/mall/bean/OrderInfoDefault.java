/*
 * Pairs status and message strings with an Orders info object from the common bean package, each
 * exposed through a getter and setter with no checks.
 */
package com.galretec.mall.bean;

import com.galretec.common.bean.Orders;

public class OrderInfoDefault {
    private String status;
    private String message;
    private Orders info;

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

    public Orders getInfo() {
        return info;
    }

    public void setInfo(Orders info) {
        this.info = info;
    }
}

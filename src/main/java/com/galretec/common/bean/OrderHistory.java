/*
 * Records one history step of an order as a status string and a date_added string; turning
 * date_added into a java.util.Date needs parsing and multiplying by 1000.
 */
package com.galretec.common.bean;

import java.io.Serializable;

/**
 * date_added is in seconds.
 */
public class OrderHistory implements Serializable {
    private String status;
    private String date_added;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }
}

/*
 * Holds a status string and a StoreItemDetailsInfo payload; neither is checked, and both stay null
 * until set.
 */
package com.galretec.common.bean;

public class StoreItemDetailsData {
    private String status;
    private StoreItemDetailsInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public StoreItemDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(StoreItemDetailsInfo info) {
        this.info = info;
    }
}

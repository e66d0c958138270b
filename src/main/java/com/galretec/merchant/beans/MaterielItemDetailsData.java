/*
 * Wraps a single materiel detail reply whose info is one MaterielItem, address object included,
 * rather than a paged list.
 */
package com.galretec.merchant.beans;

public class MaterielItemDetailsData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called.
     */
    private MaterielItem info;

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

    public MaterielItem getInfo() {
        return info;
    }

    public void setInfo(MaterielItem info) {
        this.info = info;
    }
}

/*
 * Pairs a status string and a message string with a HomeInfo object; the accessors only store and
 * return values, so any field left unset reads as null.
 */
package com.galretec.home.beans;

public class HomeData {
    private String status;
    private String message;
    private HomeInfo info;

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

    public HomeInfo getInfo() {
        return info;
    }

    public void setInfo(HomeInfo info) {
        this.info = info;
    }
}

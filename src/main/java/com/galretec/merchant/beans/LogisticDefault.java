/*
 * Puts status, message and a list of LogisticsInfo entries in one bean alongside nu, an int state
 * and a list of LogisticsSdk events. Either kind of reply fits, and whichever fields a reply does
 * not set stay at their defaults.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * Serves both the app's order/transport reply (info) and the courier query reply (nu, state).
 */
public class LogisticDefault {

    private String status;

    private String message;

    private List<LogisticsInfo> info;

    private String nu;

    /**
     * A primitive int, so it reads 0 whenever it was not set.
     */
    private int state;
    /** The courier query's events, newest first. */
    private List<LogisticsSdk> data;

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

    public List<LogisticsInfo> getInfo() {
        return info;
    }

    public void setInfo(List<LogisticsInfo> info) {
        this.info = info;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<LogisticsSdk> getData() {
        return data;
    }
}

/*
 * Wraps a chart reply: a status, a message and a ChartInfo payload.
 */
package com.galretec.merchant.beans;

public class MyChartData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called, so readers must handle a reply without it.
     */
    private ChartInfo info;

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

    public ChartInfo getInfo() {
        return info;
    }

    public void setInfo(ChartInfo info) {
        this.info = info;
    }
}

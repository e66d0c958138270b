/*
 * Holds one tracking event as its context text and its time, both kept as strings and never parsed
 * here.
 */
package com.galretec.merchant.beans;

public class LogisticsSdk {

    private String context;

    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

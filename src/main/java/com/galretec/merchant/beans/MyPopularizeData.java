/*
 * Wraps a popularize reply with a status and a MyPopularizeInfo but, unlike the other wrappers
 * here, no message field.
 */
package com.galretec.merchant.beans;

public class MyPopularizeData {

    private String status;

    private MyPopularizeInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MyPopularizeInfo getInfo() {
        return info;
    }

    public void setInfo(MyPopularizeInfo info) {
        this.info = info;
    }
}

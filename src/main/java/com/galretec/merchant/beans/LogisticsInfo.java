/*
 * Holds one logistics entry as a title string and a code string, each with a plain getter and
 * setter.
 */
package com.galretec.merchant.beans;

public class LogisticsInfo {

    private String title;

    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

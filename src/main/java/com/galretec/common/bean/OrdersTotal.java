/*
 * Holds three independent text values, code, text and value, that can be serialized. Each starts
 * null and is set and read only through plain accessors, with no checks.
 */
package com.galretec.common.bean;

import java.io.Serializable;

public class OrdersTotal implements Serializable {
    private String code;
    private String text;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

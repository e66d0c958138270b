/*
 * Carries one value string, and is Serializable like the other order beans.
 */
package com.galretec.common.bean;

import java.io.Serializable;

public class OrderNum implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Pairs an integer attribute value id with its display name through plain getters and setters.
 */
package com.galretec.common.bean;

public class GoodsStyle {
    /**
     * An unset id reads as 0, which cannot be told apart from a real 0.
     */
    private int attribute_value_id;
    private String value_name;

    public int getAttribute_value_id() {
        return attribute_value_id;
    }

    public void setAttribute_value_id(int attribute_value_id) {
        this.attribute_value_id = attribute_value_id;
    }

    public String getValue_name() {
        return value_name;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }
}

/*
 * Describes one goods attribute by attribute_id and name, with its selectable values held in
 * options as GoodsStyle entries. The class is Serializable, so the options list and its elements
 * must be serializable whenever a GoodsInfo is serialized.
 */
package com.galretec.common.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {
    private String attribute_id;
    private String name;
    private List<GoodsStyle> options;

    public String getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(String attribute_id) {
        this.attribute_id = attribute_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodsStyle> getOptions() {
        return options;
    }

    public void setOptions(List<GoodsStyle> options) {
        this.options = options;
    }
}

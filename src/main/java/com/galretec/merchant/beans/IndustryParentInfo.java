/*
 * Holds one parent industry: an id, a name, a selected flag and a list of IndustryChildInfo
 * children, which together form a two-level industry tree.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class IndustryParentInfo {

    private String id;

    private String name;

    /**
     * Null until setChild is called; the setter and the getter share the same list reference.
     */
    private List<IndustryChildInfo> child;

    /**
     * Independent of each child's selected flag; neither one updates the other.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IndustryChildInfo> getChild() {
        return child;
    }

    public void setChild(List<IndustryChildInfo> child) {
        this.child = child;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The industry picker shows each item as this text. */
    @Override
    public String toString() {
        return name;
    }
}

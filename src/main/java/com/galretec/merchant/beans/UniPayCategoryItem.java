/*
 * Pairs a category code with its display name, plus a flag that starts false. The code and the
 * name are set independently, so they stay matched only if the caller sets both.
 */
package com.galretec.merchant.beans;

/**
 * 银联经营类目
 */
public class UniPayCategoryItem {
    private String code;
    private String name;
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

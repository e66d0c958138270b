/*
 * Pairs one sort option's label with a flag that starts false. The accessors are named isSelected
 * and setSelected, so bean tools see the property as selected.
 */
package com.galretec.merchant.beans;

/**
 * 门店排序选项
 */
public class ShopFilterItem {
    private String filterName;
    private boolean isSelected;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

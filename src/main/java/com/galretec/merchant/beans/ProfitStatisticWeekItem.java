/*
 * Pairs a label string with a selection flag that starts as false. setSelected writes the field
 * named isSelected, and isSelected() reads it back.
 */
package com.galretec.merchant.beans;

public class ProfitStatisticWeekItem {

    private String weekItem;

    private boolean isSelected;

    public String getWeekItem() {
        return weekItem;
    }

    public void setWeekItem(String weekItem) {
        this.weekItem = weekItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

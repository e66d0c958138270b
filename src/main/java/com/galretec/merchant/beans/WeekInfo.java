/*
 * Pairs one weekday label with a flag that starts false. The accessors are named isSelected and
 * setSelected, so bean tools see the property as selected.
 */
package com.galretec.merchant.beans;

/**
 * 营业日选项
 */
public class WeekInfo {
    private String weekName;
    private boolean isSelected;

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * One key and value option for a chooser, with a selected flag.
 */
package com.galretec.mine.bean;

public class ConfigTypeItem {
    private String keyName;
    private String valueName;
    /**
     * Defaults to false and changes only through setSelected; setting it on one item leaves the
     * others as they are, so single choice must be kept by the caller.
     */
    private boolean selected;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

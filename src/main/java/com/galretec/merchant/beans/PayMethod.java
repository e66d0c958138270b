/*
 * Holds one pay-method option: an int icon id, a display name, an int type and a selected flag.
 */
package com.galretec.merchant.beans;

/**
 * 支付方式选项
 */
public class PayMethod {
    private int iconID;
    private String payMethodName;
    private int payType;
    /**
     * The field is named isSelected, but its accessors are isSelected() and setSelected(), so
     * JavaBeans introspection sees the property as selected.
     */
    private boolean isSelected;

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Pairs one refund reason text with a flag, so a list of these items can record which entries are
 * marked as chosen.
 */
package com.galretec.merchant.beans;

/**
 * 退款理由选项
 */
public class RefundItem {
    private String refundReason;
    /**
     * Starts false, as every unset boolean field does. Because the accessors are named isSelected
     * and setSelected, bean tools see a property called selected, not isSelected.
     */
    private boolean isSelected;

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

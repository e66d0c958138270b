/*
 * Holds a single String, mer_order_num, which reads back exactly as set and is null before
 * setMer_order_num runs.
 */
package com.galretec.merchant.beans;

public class WithdrawSmsInfo {

    private String mer_order_num;

    public String getMer_order_num() {
        return mer_order_num;
    }

    public void setMer_order_num(String mer_order_num) {
        this.mer_order_num = mer_order_num;
    }
}

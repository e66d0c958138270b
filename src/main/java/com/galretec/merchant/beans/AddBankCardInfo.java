/*
 * Holds a single bank_id string, which is null until it is set.
 */
package com.galretec.merchant.beans;

public class AddBankCardInfo {
    private String bank_id;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }
}

/*
 * Holds one bank card's id, bank name, card number, phone number and default flag, all kept as
 * strings, plus a selection flag for the list. It is Serializable, so it can be put into a Bundle
 * or Intent. Every field is a String or a boolean, so each one can be serialized.
 */
package com.galretec.merchant.beans;

import java.io.Serializable;

/**
 * selected is local list state and is not sent by the server.
 */
public class BankCardItem implements Serializable {

    private String id;

    private String bank_name;

    private String bank_num;

    private String bank_phone;

    /**
     * Kept as the raw string with no parsing; callers compare the value themselves.
     */
    private String is_default;

    /**
     * Starts false. It is not transient, so its value is kept when the object is serialized, for
     * example when passed between screens.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

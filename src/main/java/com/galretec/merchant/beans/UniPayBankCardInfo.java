/*
 * Holds one settlement card as plain strings: its id, card number, bank name, bank phone, region
 * ids, opening branch name and number, and a default flag. Each accessor stores or returns its
 * value unchanged, and the accessor names keep the fields' underscores, such as getBank_num. No
 * setter touches any other field, so related values stay consistent only if the caller sets them
 * together.
 */
package com.galretec.merchant.beans;

/**
 * 银联结算卡
 */
public class UniPayBankCardInfo {
    private String id;
    private String bank_num;
    private String bank_name;
    private String bank_phone;
    /**
     * Only the region ids are kept, with no names beside them; showing a region name requires a
     * lookup elsewhere.
     */
    private String province_id;
    private String city_id;
    /**
     * The opening branch name and its number are two independent fields, so changing the branch
     * means setting both.
     */
    private String bank_open_name;
    private String bank_open_num;
    /**
     * The default flag is a string rather than a boolean, so callers must compare it as text.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getBank_open_name() {
        return bank_open_name;
    }

    public void setBank_open_name(String bank_open_name) {
        this.bank_open_name = bank_open_name;
    }

    public String getBank_open_num() {
        return bank_open_num;
    }

    public void setBank_open_num(String bank_open_num) {
        this.bank_open_num = bank_open_num;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}

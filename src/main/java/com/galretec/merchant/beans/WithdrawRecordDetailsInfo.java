/*
 * Holds one withdrawal record's details as plain strings: status, cash and fee amounts, bank name
 * and account, creation time and an info text. Each field is read and written through its own
 * getter and setter, with no checks or conversion.
 */
package com.galretec.merchant.beans;

/**
 * 提现记录详情
 */
public class WithdrawRecordDetailsInfo {
    private String status;
    /**
     * Money values stay as text, so a caller that adds or compares amounts must parse them first.
     */
    private String cash_money;
    private String fee_money;
    private String bank_name;
    private String bank_account;
    private String create_time;
    private String info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getFee_money() {
        return fee_money;
    }

    public void setFee_money(String fee_money) {
        this.fee_money = fee_money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

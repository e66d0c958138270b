/*
 * Holds a seller's withdrawal view: balance, withdrawable amount, minimum and maximum limits and a
 * pay password as Strings, plus a SellerCentreWithdrawBank object and a list of WithdrawRecord
 * entries. Accessors store and return references directly. Amounts are text, so checking a request
 * against the limits needs parsing first: "100" is above a minimum of "20" numerically but
 * compares below it as text.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class SellerCentreWithdrawInfo {
    private String account_money;       // 账户金额
    private String shoper_id;           // 商家ID
    private String can_cash_money;      // 可提现金额
    private String cash_min_money;      // 最小提现额度
    private String cash_max_money;      // 最大提现额度
    private String paypass;             // 支付密码
    private SellerCentreWithdrawBank bank;      // 提现银行卡
    /**
     * getLog returns this same list object, not a copy, so adding to or removing from it changes
     * what this instance holds; it stays null until setLog runs.
     */
    private List<WithdrawRecord> log;           // 提现记录

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getShoper_id() {
        return shoper_id;
    }

    public void setShoper_id(String shoper_id) {
        this.shoper_id = shoper_id;
    }

    public String getCan_cash_money() {
        return can_cash_money;
    }

    public void setCan_cash_money(String can_cash_money) {
        this.can_cash_money = can_cash_money;
    }

    public SellerCentreWithdrawBank getBank() {
        return bank;
    }

    public void setBank(SellerCentreWithdrawBank bank) {
        this.bank = bank;
    }

    public String getCash_min_money() {
        return cash_min_money;
    }

    public void setCash_min_money(String cash_min_money) {
        this.cash_min_money = cash_min_money;
    }

    public String getCash_max_money() {
        return cash_max_money;
    }

    public void setCash_max_money(String cash_max_money) {
        this.cash_max_money = cash_max_money;
    }

    public List<WithdrawRecord> getLog() {
        return log;
    }

    public void setLog(List<WithdrawRecord> log) {
        this.log = log;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }
}

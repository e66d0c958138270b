/*
 * Holds the same withdrawal data as WithdrawInfo without user_type and bank: balances, limits and
 * a fee rate as Strings, plus a list of WithdrawRecord entries. Each sits behind a plain getter
 * and setter with no validation.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class WithdrawInfo2 {

    private String account_money;
    private String can_cash_money;
    private String cash_fee_rate;
    private String cash_min_money;
    private String cash_max_money;
    private String paypass;
    /**
     * log stays null until setLog runs, and setLog keeps the given list reference rather than
     * copying it.
     */
    private List<WithdrawRecord> log;

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getCash_fee_rate() {
        return cash_fee_rate;
    }

    public void setCash_fee_rate(String cash_fee_rate) {
        this.cash_fee_rate = cash_fee_rate;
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

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public List<WithdrawRecord> getLog() {
        return log;
    }

    public void setLog(List<WithdrawRecord> log) {
        this.log = log;
    }

    /**
     * can_cash_money is independent of account_money; nothing here derives one from the other or
     * checks that it does not exceed the balance.
     */
    public String getCan_cash_money() {
        return can_cash_money;
    }

    public void setCan_cash_money(String can_cash_money) {
        this.can_cash_money = can_cash_money;
    }

}

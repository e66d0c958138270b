/*
 * Holds one withdrawal as four strings: id, amount, status and creation time. Each accessor stores
 * or returns its value unchanged, and the accessor names keep the fields' underscores, such as
 * getCash_money.
 */
package com.galretec.merchant.beans;

/**
 * 提现记录（status: 0 待审核 1 成功 2 失败）
 */
public class WithdrawRecord {
    private String id;
    /**
     * The amount is a string, so any sum or comparison needs parsing first; a null or malformed
     * value fails only at that point.
     */
    private String cash_money;
    private String status;
    /**
     * The creation time is kept as text; no parsing or formatting happens here.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

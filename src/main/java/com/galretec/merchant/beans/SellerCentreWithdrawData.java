/*
 * Holds status and message strings plus one SellerCentreWithdrawInfo, each stored and returned as
 * given. info stays null until setInfo is called, so a caller must check it before use.
 */
package com.galretec.merchant.beans;

/**
 * 商家中心提现信息
 */
public class SellerCentreWithdrawData {
    private String status;
    private String message;
    private SellerCentreWithdrawInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SellerCentreWithdrawInfo getInfo() {
        return info;
    }

    public void setInfo(SellerCentreWithdrawInfo info) {
        this.info = info;
    }
}

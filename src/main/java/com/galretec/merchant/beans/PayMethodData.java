/*
 * Carries only a status and a message for a pay-method setting result, with no info payload.
 */
package com.galretec.merchant.beans;

/**
 * 零钱提现支付方式设置结果
 */
public class PayMethodData {
    private String status;
    private String message;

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
}

/*
 * Holds only a status string and a message string; the code that was sent is not part of this
 * result.
 */
package com.galretec.merchant.beans;

/**
 * 短信验证码发送结果
 */
public class SmsValidateCodeData {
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

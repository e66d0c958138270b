/*
 * Holds only a status string and a message string; no uploaded image reference is kept in this
 * result.
 */
package com.galretec.merchant.beans;

/**
 * 银联图片上传结果
 */
public class UniPayUploadImageData {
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

/*
 * Wraps an image upload reply. Unlike most wrappers here, its info is a plain String rather than a
 * nested object.
 */
package com.galretec.merchant.beans;

public class ImgUploadData {

    private String status;

    private String message;

    /**
     * Null until setInfo is called; this bean checks no format.
     */
    private String info;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

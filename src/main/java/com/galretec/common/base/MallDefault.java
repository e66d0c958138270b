/*
 * Wraps a mall reply as a status string, a message string and an info payload of type
 * MallDefaultChild; unlike the payload beans around it, this wrapper is not Serializable.
 */
package com.galretec.common.base;

public class MallDefault {
    private String status;
    private String message;
    private MallDefaultChild info;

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

    public MallDefaultChild getInfo() {
        return info;
    }

    public void setInfo(MallDefaultChild info) {
        this.info = info;
    }
}

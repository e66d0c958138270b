/*
 * Wraps a single-message reply as status and message strings, with info holding one MessageItem,
 * the same type the list reply uses for each entry.
 */
package com.galretec.common.bean;

public class MessageItemDetailsData {
    private String status;
    private String message;
    private MessageItem info;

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

    public MessageItem getInfo() {
        return info;
    }

    public void setInfo(MessageItem info) {
        this.info = info;
    }
}

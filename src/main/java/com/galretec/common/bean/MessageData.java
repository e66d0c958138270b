/*
 * Wraps a message-list reply as status and message strings plus info, a MessageInfo that holds the
 * page marker and the list of MessageItem entries.
 */
package com.galretec.common.bean;

public class MessageData {
    private String status;
    private String message;
    private MessageInfo info;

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

    public MessageInfo getInfo() {
        return info;
    }

    public void setInfo(MessageInfo info) {
        this.info = info;
    }
}

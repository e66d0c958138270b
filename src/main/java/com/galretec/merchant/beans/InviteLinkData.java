/*
 * Wraps an invite-link reply: a status, a message and an InviteLinkInfo that holds the invite code
 * and URL.
 */
package com.galretec.merchant.beans;

public class InviteLinkData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called, so both values can only be reached through a non-null
     * info.
     */
    private InviteLinkInfo info;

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

    public InviteLinkInfo getInfo() {
        return info;
    }

    public void setInfo(InviteLinkInfo info) {
        this.info = info;
    }
}

/*
 * Holds an invite code and its URL as two independent strings, each with a plain getter and
 * setter.
 */
package com.galretec.merchant.beans;

public class InviteLinkInfo {

    private String invite_code;

    private String url;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds two string flags for a member, read and written only through plain getter and setter pairs
 * with no checks, defaults or conversion.
 */
package com.galretec.home.beans;

public class HomeMember {
    private String is_agent;
    private String is_shoper;

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getIs_shoper() {
        return is_shoper;
    }

    public void setIs_shoper(String is_shoper) {
        this.is_shoper = is_shoper;
    }
}

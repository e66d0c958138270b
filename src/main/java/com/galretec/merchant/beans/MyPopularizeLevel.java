/*
 * Holds three strings for a level: group, group_nomax and group_invite. None of them is parsed or
 * checked here. Each stays null until it is set.
 */
package com.galretec.merchant.beans;

public class MyPopularizeLevel {

    private String group;

    private String group_nomax;

    private String group_invite;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup_nomax() {
        return group_nomax;
    }

    public void setGroup_nomax(String group_nomax) {
        this.group_nomax = group_nomax;
    }

    public String getGroup_invite() {
        return group_invite;
    }

    public void setGroup_invite(String group_invite) {
        this.group_invite = group_invite;
    }
}

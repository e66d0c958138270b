/*
 * Holds one profile summary: agent level, money and member figures, traffic, an invite code, a
 * picture and a nickname, all as strings. It also holds a nested MyPopularizeLevel for the next
 * level. Numeric-looking values stay strings, so callers parse them. Every field, including
 * next_level, is null until it is set.
 */
package com.galretec.merchant.beans;

public class MyPopularizeInfo {

    /**
     * The level is a string, so comparing levels needs parsing first.
     */
    private String agent_level;

    private String account_money;

    private String group_member;

    private String private_domain_traffic;

    /**
     * The nested object is returned as stored, not copied, so edits made through it change this
     * instance.
     */
    private MyPopularizeLevel next_level;

    /**
     * invite_code is held exactly as set, with no format check.
     */
    private String invite_code;

    private String userpic;

    private String nickname;

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getAgent_level() {
        return agent_level;
    }

    public void setAgent_level(String agent_level) {
        this.agent_level = agent_level;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getGroup_member() {
        return group_member;
    }

    public void setGroup_member(String group_member) {
        this.group_member = group_member;
    }

    public String getPrivate_domain_traffic() {
        return private_domain_traffic;
    }

    public void setPrivate_domain_traffic(String private_domain_traffic) {
        this.private_domain_traffic = private_domain_traffic;
    }

    public MyPopularizeLevel getNext_level() {
        return next_level;
    }

    public void setNext_level(MyPopularizeLevel next_level) {
        this.next_level = next_level;
    }

}

/*
 * Groups thirteen String values about one user, from userpic, nickname and invite_code through
 * points and account_money to the waitPay, waitDelivery and delivered fields. Each has a plain
 * getter and setter, and nothing is parsed, checked or defaulted, so every field is null until it
 * is set.
 */
package com.galretec.mine.bean;

public class MeMainInfo {

    private String userpic;
    private String nickname;
    private String invite_code;
    /**
     * points and account_money are text, not numbers, so arithmetic or comparison needs parsing
     * first and must allow for null or non-numeric values.
     */
    private String points;
    private String account_money;
    /**
     * is_shoper and is_agent are Strings rather than booleans, and this class sets no rule for
     * which text counts as true or false.
     */
    private String is_shoper;
    private String is_agent;
    /**
     * msg_count, member_wishlist and member_coupon are stored exactly as given, including blank or
     * null values.
     */
    private String msg_count;
    private String member_wishlist;
    private String member_coupon;
    private String waitPay;
    private String waitDelivery;
    private String delivered;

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

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getIs_shoper() {
        return is_shoper;
    }

    public void setIs_shoper(String is_shoper) {
        this.is_shoper = is_shoper;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public String getMember_wishlist() {
        return member_wishlist;
    }

    public void setMember_wishlist(String member_wishlist) {
        this.member_wishlist = member_wishlist;
    }

    public String getMember_coupon() {
        return member_coupon;
    }

    public void setMember_coupon(String member_coupon) {
        this.member_coupon = member_coupon;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(String waitPay) {
        this.waitPay = waitPay;
    }

    public String getWaitDelivery() {
        return waitDelivery;
    }

    public void setWaitDelivery(String waitDelivery) {
        this.waitDelivery = waitDelivery;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }
}

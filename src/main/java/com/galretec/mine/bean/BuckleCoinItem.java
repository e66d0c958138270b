/*
 * One buckle coin movement: id, type, prefix, the points moved, the account points and the
 * creation time.
 */
package com.galretec.mine.bean;

/**
 * create_time is in seconds.
 */
public class BuckleCoinItem {
    private String id;
    private String type;
    private String prefix;
    /**
     * points and account_points are strings, so any arithmetic on them needs parsing first.
     */
    private String points;
    private String account_points;
    /**
     * Java's Date and System.currentTimeMillis count milliseconds, so the parsed seconds must be
     * multiplied by 1000: "90" becomes 90000 ms.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getAccount_points() {
        return account_points;
    }

    public void setAccount_points(String account_points) {
        this.account_points = account_points;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

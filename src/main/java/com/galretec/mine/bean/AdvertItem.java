/*
 * One row of the ad list, with id, title, status, create_time and the footer flag.
 */
package com.galretec.mine.bean;

/**
 * isFooter marks the list-end row the adapter adds after the ads.
 */
public class AdvertItem {
    private String id;
    private String title;
    private String status;
    private String create_time;
    /**
     * Defaults to false, so only rows explicitly marked become footers.
     */
    private boolean isFooter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isFooter() {
        return isFooter;
    }

    /**
     * A setter under the getter's name that returns this, so a footer row can be built in one
     * expression: new AdvertItem().isFooter(true).
     */
    public AdvertItem isFooter(boolean isFooter) {
        this.isFooter = isFooter;
        return this;
    }
}

/*
 * Describes one notice: an id, a title, a thumbnail string, a short description, a time string and
 * the full content. The same type serves both as a list entry and as a detail result, so a given
 * instance may carry only some of these fields. Every accessor stores or returns its value
 * unchanged.
 */
package com.galretec.merchant.beans;

/**
 * 系统公告
 */
public class SystemNoticeItem {
    private String id;
    private String title;
    private String thumb;
    /**
     * description and content are separate fields; setting one never fills the other.
     */
    private String description;
    /**
     * The time is a plain string; no parsing or formatting is done here.
     */
    private String time;
    private String content;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

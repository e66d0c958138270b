/*
 * Holds one message as id, status, title, content and time strings plus a boolean selected flag.
 * time is kept as text, with no parsing or ordering done here. selected starts false in each new
 * instance and changes only through setSelected or whatever fills the object.
 */
package com.galretec.common.bean;

/**
 * status "0" is unread, "1" read; selected is the local check state.
 */
public class MessageItem {
    private String id;
    private String status;
    private String title;
    private String content;
    private String time;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

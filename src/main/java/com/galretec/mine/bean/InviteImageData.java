/*
 * Reply wrapper whose info is itself a list of InviteImageItem rather than a single payload object
 * as in the other wrappers; it is null until set, so check it before iterating.
 */
package com.galretec.mine.bean;

import java.util.List;

public class InviteImageData {
    private String status;
    private String message;
    private List<InviteImageItem> info;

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

    public List<InviteImageItem> getInfo() {
        return info;
    }

    public void setInfo(List<InviteImageItem> info) {
        this.info = info;
    }
}

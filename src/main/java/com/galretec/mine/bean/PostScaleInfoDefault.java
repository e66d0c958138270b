/*
 * Reply wrapper whose info is a PostScaleOrderDefault, which can hold either a page of after-sale
 * orders or a single order, so readers pick the fields that match the request.
 */
package com.galretec.mine.bean;

public class PostScaleInfoDefault {
    private String status;
    private String message;
    private PostScaleOrderDefault info;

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

    public PostScaleOrderDefault getInfo() {
        return info;
    }

    public void setInfo(PostScaleOrderDefault info) {
        this.info = info;
    }
}

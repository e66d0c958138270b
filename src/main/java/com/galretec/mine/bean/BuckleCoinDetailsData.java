package com.galretec.mine.bean;

/**
 * Reply of member/pointsloginfo.html: one buckle coin movement.
 */
public class BuckleCoinDetailsData {
    /**
     * Only getters exist, so code using these methods can read status, message and info but has no
     * method to assign them.
     */
    private String status;
    private String message;
    private BuckleCoinItem info;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BuckleCoinItem getInfo() {
        return info;
    }
}

/*
 * One list entry: a nickname and regdate.
 */
package com.galretec.mine.bean;

/**
 * regdate is in seconds.
 */
public class PrivateRate {
    private String nickname;
    /**
     * A long, so multiplying by 1000 for milliseconds stays in range: 86400 becomes 86400000 ms.
     */
    private long regdate;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getRegdate() {
        return regdate;
    }

    public void setRegdate(long regdate) {
        this.regdate = regdate;
    }
}

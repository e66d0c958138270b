/*
 * One customer row in a chooser: uid, nickname, whether it is chosen, and the footer flag.
 */
package com.galretec.mine.bean;

import java.io.Serializable;

/**
 * footer marks the list-end row of the chooser.
 */
public class CustomersBean implements Serializable {
    private String uid;
    private String nickName;
    /**
     * Both flags default to false; since the class is Serializable, the chosen state travels with
     * the object when it is passed as an Intent extra or in a Bundle.
     */
    private boolean choose;
    private boolean footer;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isFooter() {
        return footer;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }
}

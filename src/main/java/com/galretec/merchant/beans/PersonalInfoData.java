/*
 * Wraps a personal-info reply: a status, a message and a PersonalInfo payload from the common bean
 * package.
 */
package com.galretec.merchant.beans;

import com.galretec.common.bean.PersonalInfo;

/**
 * 个人信息
 */
public class PersonalInfoData {
    private String status;
    private String message;
    /**
     * Stays null until setInfo is called, so readers must handle a reply without it.
     */
    private PersonalInfo info;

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

    public PersonalInfo getInfo() {
        return info;
    }

    public void setInfo(PersonalInfo info) {
        this.info = info;
    }
}

/*
 * Wraps a materiel list reply: a status, a message and a MaterielInfo that holds a page value and
 * a list of MaterielItem entries.
 */
package com.galretec.merchant.beans;

public class MaterielData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called.
     */
    private MaterielInfo info;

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

    public MaterielInfo getInfo() {
        return info;
    }

    public void setInfo(MaterielInfo info) {
        this.info = info;
    }
}

/*
 * Wraps an area reply as status and message strings plus info, an ArrayList of ProvinceInfo
 * entries; info stays null until a parser or setInfo assigns it.
 */
package com.galretec.common.bean;

import java.util.ArrayList;

public class AreasData {
    private String status;
    private String message;
    private ArrayList<ProvinceInfo> info;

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

    public ArrayList<ProvinceInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ProvinceInfo> info) {
        this.info = info;
    }
}

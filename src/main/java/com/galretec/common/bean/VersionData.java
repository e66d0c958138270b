/*
 * Holds a status string and a VersionInfo payload; both start null and neither is checked.
 */
package com.galretec.common.bean;

public class VersionData {
    private String status;
    private VersionInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VersionInfo getInfo() {
        return info;
    }

    public void setInfo(VersionInfo info) {
        this.info = info;
    }
}

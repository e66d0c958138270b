/*
 * Reply wrapper with status and a ConfigTypeInfo payload; unlike the other wrappers it carries no
 * message field.
 */
package com.galretec.mine.bean;

public class ConfigTypeData {
    private String status;
    private ConfigTypeInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ConfigTypeInfo getInfo() {
        return info;
    }

    public void setInfo(ConfigTypeInfo info) {
        this.info = info;
    }
}

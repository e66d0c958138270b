/*
 * Wraps a pay-code reply whose single field, info, holds a HomePayCodeInfo.
 */
package com.galretec.common.bean;

public class HomePayCodeData {
    private HomePayCodeInfo info;

    public HomePayCodeInfo getInfo() {
        return info;
    }

    public void setInfo(HomePayCodeInfo info) {
        this.info = info;
    }
}

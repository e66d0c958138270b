package com.galretec.common.bean;

/**
 * The JSON held in the qrcode text; code is what the status poll sends.
 */
public class HomePayCodeQr {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

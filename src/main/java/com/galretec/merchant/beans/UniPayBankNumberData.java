/*
 * Holds status and message plus a list of UniPayBankNumberInfo entries for opening branches. The
 * list is returned as stored, so it is null until setInfo is called and must be checked before
 * iterating.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * 银联开户行名称和联行号列表
 */
public class UniPayBankNumberData {
    private String status;
    private String message;
    private List<UniPayBankNumberInfo> info;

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

    public List<UniPayBankNumberInfo> getInfo() {
        return info;
    }

    public void setInfo(List<UniPayBankNumberInfo> info) {
        this.info = info;
    }
}

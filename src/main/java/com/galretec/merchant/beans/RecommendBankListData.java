/*
 * Carries one response as a status string, a message string and a list of recommended bank
 * entries. The class stores and returns these values unchanged, with no checks or conversion.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * 推荐银行列表
 */
public class RecommendBankListData {
    private String status;
    private String message;
    /**
     * Stays null until setInfo is called, so a caller must check it before iterating.
     */
    private List<RecommendBankListItem> info;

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

    public List<RecommendBankListItem> getInfo() {
        return info;
    }

    public void setInfo(List<RecommendBankListItem> info) {
        this.info = info;
    }
}

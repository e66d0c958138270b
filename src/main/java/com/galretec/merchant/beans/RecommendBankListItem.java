/*
 * Pairs a bank id with its display name, both plain strings that the setters store without any
 * checks.
 */
package com.galretec.merchant.beans;

/**
 * 推荐银行
 */
public class RecommendBankListItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries one union id string. It is set only through the constructor and has no setter.
 */
package com.galretec.merchant.beans;

/**
 * 微信授权登录成功事件
 */
public class WechatLoginEvent {
    private String unionId;

    public WechatLoginEvent(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }
}

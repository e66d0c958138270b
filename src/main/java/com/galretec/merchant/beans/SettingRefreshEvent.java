package com.galretec.merchant.beans;

/**
 * 设置含子项 发生变化事件
 */
public class SettingRefreshEvent {
}

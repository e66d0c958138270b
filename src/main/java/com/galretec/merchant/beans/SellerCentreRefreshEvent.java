package com.galretec.merchant.beans;

/**
 * 商家中心数据发生变化事件
 */
public class SellerCentreRefreshEvent {
}

package com.galretec.merchant.beans;

/**
 * 商家中心 钱包记录 账户余额 检索数据变化事件
 */
public class SellerCentreBalanceRefreshEvent {
}

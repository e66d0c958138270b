package com.galretec.merchant.beans;

/**
 * 结算卡所属地信息 发生变化
 */
public class SettleCardDistrictRefreshEvent {
}

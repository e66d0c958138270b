package com.galretec.merchant.beans;

/**
 * 交易统计 数据变化
 */
public class TransactionStatisticRefreshEvent {
}

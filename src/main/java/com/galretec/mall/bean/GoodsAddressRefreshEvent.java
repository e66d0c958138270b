package com.galretec.mall.bean;

/**
 * @description: 商城地址列表刷新事件
 */
public class GoodsAddressRefreshEvent {
}

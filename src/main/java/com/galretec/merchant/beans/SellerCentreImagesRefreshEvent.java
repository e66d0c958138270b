package com.galretec.merchant.beans;

/**
 * 商家中心影像信息 图片发生变化事件
 */
public class SellerCentreImagesRefreshEvent {
}

/*
 * Four callbacks: one receives a list of Orders, one takes no arguments, and two receive a message
 * string.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.Orders;

import java.util.List;

/**
 * 订单刷新 监听
 */
public interface OrdersStatusListener {
    void complete(List<Orders> list);
    void showPwdDialog();
    /**
     * 显示 警告框
     */
    void showAlertDialog(String message);

    void loginExpire(String message);
}

/*
 * Callback contract with one method that receives a MallCategoryShop.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.MallCategoryShop;

public interface OnMallItemShopListener {
    void onItemClick(MallCategoryShop shopInfo);
}

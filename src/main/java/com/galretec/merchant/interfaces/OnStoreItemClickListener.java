/*
 * Callback contract with one method that receives a ShopInfo.
 */
package com.galretec.merchant.interfaces;

import com.galretec.home.beans.ShopInfo;

public interface OnStoreItemClickListener {
    void onItemClick(ShopInfo shopInfo);
}

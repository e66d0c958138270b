/*
 * Two callbacks, an item click and a button click, each receiving a MyCouponItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.home.beans.MyCouponItem;

public interface OnMyCouponItemClickListener {
    void onItemClick(MyCouponItem coupon);
    void onInstanceBtnItemClick(MyCouponItem coupon);
}

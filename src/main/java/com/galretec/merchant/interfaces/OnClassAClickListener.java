/*
 * One callback receiving a MallCategoryClassA together with its list position.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.base.MallCategoryClassA;

public interface OnClassAClickListener {
    void onItemClick(MallCategoryClassA classAInfo, int position);
}

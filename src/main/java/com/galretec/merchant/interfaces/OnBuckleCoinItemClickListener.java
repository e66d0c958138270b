/*
 * Callback contract with one method that receives a clicked BuckleCoinItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.mine.bean.BuckleCoinItem;

public interface OnBuckleCoinItemClickListener {
    void onItemClick(BuckleCoinItem coinItem);
}

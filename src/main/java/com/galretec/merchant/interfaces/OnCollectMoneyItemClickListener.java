/*
 * Callback contract with one method that receives a CollectMoneyItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.CollectMoneyItem;

public interface OnCollectMoneyItemClickListener {
    void onItemClick(CollectMoneyItem collectMoneyItem);
}

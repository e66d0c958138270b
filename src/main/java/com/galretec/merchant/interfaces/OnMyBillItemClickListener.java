/*
 * Callback contract with one method that receives a BillListItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.mine.bean.BillListItem;

public interface OnMyBillItemClickListener {
    void onItemClick(BillListItem bill);
}

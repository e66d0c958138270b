/*
 * Two callbacks, an item click and a delete click, each receiving a BankCardItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.BankCardItem;

public interface OnMyBankCardItemClickListener {
    void onItemClick(BankCardItem data);
    void onItemDeleteClick(BankCardItem data);
}

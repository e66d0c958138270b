/*
 * Callback contract with one method that receives a WithdrawRecord.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.WithdrawRecord;

public interface OnWithdrawRecordClickListener {
    void onItemClick(WithdrawRecord withdrawRecord);
}

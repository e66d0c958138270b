/*
 * Callback contract with one method that receives a SystemNoticeItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.SystemNoticeItem;

public interface OnSystemNoticeItemClickListener {
    void onItemClick(SystemNoticeItem systemNoticeItem);
}

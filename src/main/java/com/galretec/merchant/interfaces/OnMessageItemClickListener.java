/*
 * One callback receiving a MessageItem together with its position.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.MessageItem;

public interface OnMessageItemClickListener  {
    void onItemClick(MessageItem item, int position);
}

/*
 * Callback contract with one method that receives a HomeColumn.
 */
package com.galretec.merchant.interfaces;

import com.galretec.home.beans.HomeColumn;

public interface OnHomeShortcutItemClickListener {
    void onItemClick(HomeColumn item);
}

/*
 * Callback contract with one method that receives a PhoneDto entry.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.PhoneDto;

public interface OnContactsItemClickListener {
    void onItemClick(PhoneDto phoneItem);
}

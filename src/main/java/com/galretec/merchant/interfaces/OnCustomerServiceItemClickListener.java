/*
 * Callback contract with one method that receives a CustomerServiceItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.CustomerServiceItem;

public interface OnCustomerServiceItemClickListener {
    void onItemClick(CustomerServiceItem customerServiceItem);
}

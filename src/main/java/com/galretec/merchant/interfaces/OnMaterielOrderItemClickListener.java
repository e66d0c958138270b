/*
 * Two callbacks, an item click and a customer-service click, each receiving the same
 * MaterielOrderItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.MaterielOrderItem;

public interface OnMaterielOrderItemClickListener {
    void onItemClick(MaterielOrderItem o);
    void onCustomerServiceClick(MaterielOrderItem o);
}

/*
 * Callback contract with one method that receives a MaterielItem.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.MaterielItem;

public interface OnMaterielItemClickListener {
    void onItemClick(MaterielItem materielItem);
}

/*
 * Callback contract with one method that receives a CountyInfo2.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.CountyInfo2;

public interface OnETCountyItemClickListener {
    void onItemClick(CountyInfo2 county);
}

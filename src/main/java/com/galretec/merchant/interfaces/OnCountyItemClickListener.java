/*
 * Callback contract with one method that receives a CountyInfo.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.CountyInfo;

public interface OnCountyItemClickListener {
    void onItemClick(CountyInfo countyInfo);
}

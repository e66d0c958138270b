/*
 * Callback contract with one method that receives a HomeIndustry.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.HomeIndustry;

public interface OnHomeItemClickListener {
    void onItemClick(HomeIndustry item);
}

/*
 * Callback contract with one method that receives a ProvinceInfo2.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.ProvinceInfo2;

public interface OnETProvinceItemClickListener {
    void onItemClick(ProvinceInfo2 province);
}

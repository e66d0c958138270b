/*
 * Callback contract with one method that receives a ProvinceInfo.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.ProvinceInfo;

/**
 * 选择省份
 */
public interface OnProvinceItemClickListener {
    void onItemClick(ProvinceInfo provinceInfo);
}

/*
 * Callback contract with one method that receives the chosen CityInfo.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.CityInfo;

/**
 * 选择地市[市级]
 */
public interface OnCityItemClickListener {
    void onItemClick(CityInfo cityItem);
}

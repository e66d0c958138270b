/*
 * Callback contract with one method that receives a CityInfo2.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.CityInfo2;

public interface OnETCityItemClickListener {
    void onItemClick(CityInfo2 city);
}

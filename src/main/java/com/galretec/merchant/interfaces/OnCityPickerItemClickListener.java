/*
 * Two callbacks: the city one also receives the ListView it came from, and the county one receives
 * only the CountyInfo.
 */
package com.galretec.merchant.interfaces;

import android.widget.ListView;

import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CountyInfo;

/**
 * 选择地市[市级]
 */
public interface OnCityPickerItemClickListener {
    void onCityItemClick(CityInfo cityItem, ListView listView);

    void onCountyItemClick(CountyInfo countyItem);
}

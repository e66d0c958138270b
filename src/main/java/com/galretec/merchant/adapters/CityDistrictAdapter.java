/*
 * Supplies the region picker's city rows: the base adapter shows each CityInfo's name and, on a
 * tap, passes that item to the listener given here.
 */
package com.galretec.merchant.adapters;

import com.galretec.common.bean.CityInfo;
import com.galretec.merchant.interfaces.OnCityItemClickListener;

// 区域选择-地市列表数据适配器
public class CityDistrictAdapter extends DistrictChoiceAdapter<CityInfo> {
    private final OnCityItemClickListener mListener;

    public CityDistrictAdapter(OnCityItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected String nameOf(CityInfo item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(CityInfo item) {
        // With a null listener a tap does nothing.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
    }
}

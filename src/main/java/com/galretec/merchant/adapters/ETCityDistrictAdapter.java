/*
 * Supplies the region picker's city rows for CityInfo2 items: the base adapter shows each item's
 * name and, on a tap, passes that item to the listener given here.
 */
package com.galretec.merchant.adapters;

import com.galretec.common.bean.CityInfo2;
import com.galretec.merchant.interfaces.OnETCityItemClickListener;

// 区域选择-地市列表数据适配器 (CityInfo2)
public class ETCityDistrictAdapter extends DistrictChoiceAdapter<CityInfo2> {
    private final OnETCityItemClickListener mListener;

    public ETCityDistrictAdapter(OnETCityItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected String nameOf(CityInfo2 item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(CityInfo2 item) {
        // With a null listener a tap is ignored.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
    }
}

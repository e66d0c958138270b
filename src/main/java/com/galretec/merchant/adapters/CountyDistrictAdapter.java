/*
 * Supplies the region picker's county rows: the base adapter shows each CountyInfo's name and, on
 * a tap, passes that item to the listener given at construction.
 */
package com.galretec.merchant.adapters;

import com.galretec.common.bean.CountyInfo;
import com.galretec.merchant.interfaces.OnCountyItemClickListener;

// 区域选择-区县列表数据适配器
public class CountyDistrictAdapter extends DistrictChoiceAdapter<CountyInfo> {
    private final OnCountyItemClickListener mListener;

    public CountyDistrictAdapter(OnCountyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected String nameOf(CountyInfo item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(CountyInfo item) {
        // With a null listener a tap is ignored and nothing else happens.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
    }
}

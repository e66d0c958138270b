/*
 * Supplies the region picker's county rows for CountyInfo2 items: the base adapter shows each
 * item's name and, on a tap, passes that item to the listener given here.
 */
package com.galretec.merchant.adapters;

import com.galretec.common.bean.CountyInfo2;
import com.galretec.merchant.interfaces.OnETCountyItemClickListener;

// 区域选择-区县列表数据适配器 (CountyInfo2)
public class ETCountyDistrictAdapter extends DistrictChoiceAdapter<CountyInfo2> {
    private final OnETCountyItemClickListener mListener;

    public ETCountyDistrictAdapter(OnETCountyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected String nameOf(CountyInfo2 item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(CountyInfo2 item) {
        // With a null listener a tap is ignored.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
    }
}

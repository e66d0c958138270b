/*
 * Supplies the region picker's province rows for ProvinceInfo2 items: the base adapter shows each
 * item's name and, on a tap, passes that item to the listener given at construction.
 */
package com.galretec.merchant.adapters;

import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.merchant.interfaces.OnETProvinceItemClickListener;

// 区域选择-省份列表数据适配器 (ProvinceInfo2)
public class ETProvinceDistrictAdapter extends DistrictChoiceAdapter<ProvinceInfo2> {
    private final OnETProvinceItemClickListener mListener;

    public ETProvinceDistrictAdapter(OnETProvinceItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected String nameOf(ProvinceInfo2 item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(ProvinceInfo2 item) {
        // With a null listener a tap is ignored.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
    }
}

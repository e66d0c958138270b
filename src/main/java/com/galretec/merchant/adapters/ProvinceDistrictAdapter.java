/*
 * Fills the province level of the region picker, where each row shows the province's name and a
 * tap hands that province to the listener given at construction.
 */
package com.galretec.merchant.adapters;

import com.galretec.common.bean.ProvinceInfo;
import com.galretec.merchant.interfaces.OnProvinceItemClickListener;

// 区域选择-省份列表数据适配器
public class ProvinceDistrictAdapter extends DistrictChoiceAdapter<ProvinceInfo> {
    private final OnProvinceItemClickListener mListener;

    public ProvinceDistrictAdapter(OnProvinceItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected String nameOf(ProvinceInfo item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(ProvinceInfo item) {
        // With a null listener, taps on rows do nothing.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
    }
}

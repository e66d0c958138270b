/*
 * Drives an expandable list with provinces as groups and their cities as children. Each city row
 * also holds a nested county list. addAndSetAllData keeps mGroupNode and mChildNode in step, so
 * the cities of group i are mChildNode.get(i). The constructor reads a SingleArea from
 * DataManagerImpl once, and the bind methods use it to mark the matching province and city in
 * blue. Tapping a city toggles its county list and reports the city to the listener. Tapping a
 * county reports the county.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnCityPickerItemClickListener;
import com.galretec.merchant.widgets.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerAdapter extends BaseExpandableListAdapter {
    private ArrayList<ProvinceInfo> mGroupNode = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo>> mChildNode = new ArrayList<>();
    private Context mContext;
    private OnCityPickerItemClickListener mListener;
    /**
     * Loaded once at construction and never refreshed here. When it is null, no row is marked as
     * the current choice.
     */
    private SingleArea singleArea;

    public CityPickerAdapter(Context pContext) {
        mContext = pContext;
        getCurrentProvinceData();
    }

    public CityPickerAdapter(Context pContext, OnCityPickerItemClickListener pListener) {
        mContext = pContext;
        mListener = pListener;
        getCurrentProvinceData();
    }

    /**
     * The given lists become the adapter's own lists and are not copied. They must have the same
     * length, with element i of pChildNode holding the cities of province i.
     */
    public CityPickerAdapter(Context pContext, ArrayList<ProvinceInfo> pGroupNode, ArrayList<ArrayList<CityInfo>> pChildNode) {
        mContext = pContext;
        mGroupNode = pGroupNode;
        mChildNode = pChildNode;
        getCurrentProvinceData();
    }

    /**
     * Every constructor ends here, so singleArea is set before any view is bound. It reads the
     * area stored under id 1.
     */
    private void getCurrentProvinceData() {
        DataManagerImpl dataManager = DataManagerImpl.getDataManagerInstance(mContext);
        singleArea = dataManager.getSingleArea(1);
    }

    /**
     * Appends to the existing data, so calling this twice with the same provinces lists them
     * twice. Each province's getSub() is added in the same loop order, which keeps group and child
     * indexes paired. Null or empty input is ignored.
     */
    public void addAndSetAllData(List<ProvinceInfo> pData) {
        if (pData != null && !pData.isEmpty()) {
            mGroupNode.addAll(pData);
            for (ProvinceInfo provinceInfo : pData) {
                mChildNode.add(provinceInfo.getSub());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return mGroupNode.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildNode.get(groupPosition).size();
    }

    @Override
    public ProvinceInfo getGroup(int groupPosition) {
        return mGroupNode.get(groupPosition);
    }

    @Override
    public CityInfo getChild(int groupPosition, int childPosition) {
        return mChildNode.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates the row only when no recycled view is offered. The holder is stored as the tag
        // so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_picker_parent, parent, false);
            holder = new GroupViewHolder();
            holder.tvProvince = convertView.findViewById(R.id.tv_item_cityPicker_parent);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ProvinceInfo item = mGroupNode.get(groupPosition);
        // Text and color are set in every branch because a reused view may still carry the blue
        // marking from another province.
        if (singleArea == null) {
            holder.tvProvince.setText(item.getName());
            holder.tvProvince.setTextColor(mContext.getResources().getColor(R.color.colorBlackFont1, null));
        } else {
            // Matches by id. For example, if singleArea.getProvinceId() equals this item's id, the
            // row reads "name   (当前选择)" in blue_font.
            if (item.getId().equals(singleArea.getProvinceId())) {
                holder.tvProvince.setText(item.getName() + "   (当前选择)");
                holder.tvProvince.setTextColor(mContext.getResources().getColor(R.color.blue_font, null));
            } else {
                holder.tvProvince.setText(item.getName());
                holder.tvProvince.setTextColor(mContext.getResources().getColor(R.color.colorBlackFont1, null));
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_picker_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvCity = convertView.findViewById(R.id.tv_item_cityPicker_child);
            holder.myListView = (MyListView) convertView.findViewById(R.id.lv_item_cityPicker_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final CityInfo cityItem = mChildNode.get(groupPosition).get(childPosition);
        if (singleArea == null) {
            holder.tvCity.setText(cityItem.getName());
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.colorBlackFont1, null));
        } else {
            if (cityItem.getId().equals(singleArea.getCityId())) {
                holder.tvCity.setText(cityItem.getName() + "   (当前选择)");
                holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.blue_font, null));
            } else {
                holder.tvCity.setText(cityItem.getName());
                holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.colorBlackFont1, null));
            }
        }
        // A new CountyAdapter over this city's getSub() list is created on every bind, so a reused
        // row never shows another city's counties.
        final CountyAdapter countyAdapter = new CountyAdapter(mContext, cityItem.getSub());
        holder.myListView.setAdapter(countyAdapter);
        // The county list starts collapsed on each bind, so a city expanded earlier closes again
        // when its row is rebound.
        holder.myListView.setVisibility(View.GONE);
        // A final copy lets the click listener below reach this row's views.
        final ChildViewHolder childViewHolder = holder;
        holder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility is toggled before the listener runs, so the listener gets the
                // list already in its new state.
                if (childViewHolder.myListView.getVisibility() == View.VISIBLE) {
                    childViewHolder.myListView.setVisibility(View.GONE);
                } else {
                    childViewHolder.myListView.setVisibility(View.VISIBLE);
                }
                if (mListener != null) {
                    mListener.onCityItemClick(cityItem, childViewHolder.myListView);
                }
            }
        });
        holder.myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The county is read from the adapter bound in this same call, so the position
                // matches the list the user tapped.
                CountyInfo item = countyAdapter.getItem(position);
                if (mListener != null) {
                    mListener.onCountyItemClick(item);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        TextView tvProvince;
    }

    /**
     * Holds the city label and the nested county list of one child row, kept in the row's tag.
     */
    static class ChildViewHolder {
        TextView tvCity;
        MyListView myListView;
    }
}

/*
 * Implements the adapter methods for a sticky-header list, but every one returns zero or null. It
 * reports no items, no header views and id 0 for all ids, so a list given this adapter shows
 * nothing. None of the methods read the fields or the holder classes.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.common.bean.CityInfo2;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.merchant.widgets.MyListView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CityPickerAdapter3 extends BaseAdapter implements StickyListHeadersAdapter{
    private ArrayList<ProvinceInfo2> mGroupNode = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo2>> mChildNode = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the same id for every position would place all rows under a single header.
        return 0;
    }

    @Override
    public int getCount() {
        // With a count of zero, the list never asks getView or getHeaderView for a row.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    static class GroupViewHolder {
        TextView tvProvince;
    }

    static class ChildViewHolder {
        TextView tvCity;
        MyListView myListView;
    }


}

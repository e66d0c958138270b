/*
 * Reuses MyPrivateFlowFragment's paging and rows. It changes only the level sent as type, 2
 * instead of 1, and the layout that holds the list.
 */
package com.galretec.merchant.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.databinding.FragmentMyPrivateFlow2Binding;

import java.util.List;

/** 私域流量 二级: the members my members referred (member/private_domain.html, type 2). */
public class MyPrivateFlowFragment2 extends MyPrivateFlowFragment {

    public static MyPrivateFlowFragment2 newInstance(String param1, String param2) {
        return withArgs(new MyPrivateFlowFragment2(), param1, param2);
    }

    @Override
    protected String level() {
        return "2";
    }

    @Override
    protected View inflateList(LayoutInflater inflater, ViewGroup container, List<RecyclerView> list) {
        // Adds its own RecyclerView as the single entry the base class reads with list.get(0).
        FragmentMyPrivateFlow2Binding binding = FragmentMyPrivateFlow2Binding.inflate(inflater, container, false);
        list.add(binding.recyclerPrivateFlow2);
        return binding.getRoot();
    }
}

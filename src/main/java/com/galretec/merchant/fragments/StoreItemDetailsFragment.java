/*
 * Shows a shop's description text as one tab. newInstance stores the text in the fragment
 * arguments, onCreate reads it back into mShopInfo, and onCreateView inflates the layout and
 * writes that text into the details view. Because the framework keeps the arguments bundle, the
 * text is still there when the fragment is recreated.
 */
package com.galretec.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galretec.merchant.databinding.FragmentStoreItemDetailsBinding;

/**
 * The "details" tab of StoreDetailsActivity: the shop's description text.
 */
public class StoreItemDetailsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays null when the fragment was created without arguments. In that case the details view
     * shows no text.
     */
    private String mShopInfo;

    public static StoreItemDetailsFragment newInstance(String shopInfo, String param2) {
        StoreItemDetailsFragment fragment = new StoreItemDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, shopInfo);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, which runs before onCreateView, so the text is ready when the view
            // is bound.
            mShopInfo = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStoreItemDetailsBinding binding = FragmentStoreItemDetailsBinding.inflate(inflater, container, false);
        binding.tvStoreDetailsDetails.setText(mShopInfo);
        return binding.getRoot();
    }
}

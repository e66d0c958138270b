package com.galretec.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galretec.merchant.databinding.FragmentMyMerchantBinding;

/**
 * One tab page of 我的商户 (推荐/赠送) and 我的商品 (价格/销量): its layout holds no list yet and
 * no path is asked for it.
 */
public class MyMerchantFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static MyMerchantFragment newInstance(String param1, String param2) {
        MyMerchantFragment fragment = new MyMerchantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentMyMerchantBinding.inflate(inflater, container, false).getRoot();
    }
}

package com.galretec.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galretec.merchant.databinding.FragmentMaterielEquipBinding;

/**
 * The materials mall's equipment tab. Its layout holds no views yet, so the tab shows an empty
 * page.
 */
public class MaterielEquipFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public MaterielEquipFragment() {
        // Required empty public constructor
    }

    public static MaterielEquipFragment newInstance(String param1, String param2) {
        MaterielEquipFragment fragment = new MaterielEquipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return FragmentMaterielEquipBinding.inflate(inflater, container, false).getRoot();
    }
}

/*
 * Inflates an empty friend tab through view binding and keeps the two string arguments given to
 * newInstance.
 */
package com.galretec.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galretec.merchant.databinding.FragmentFriendBinding;

/**
 * The "friend" tab of MainActivity. Its layout (fragment_friend) holds no child views yet.
 */
public class FriendFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static FriendFragment newInstance(String param1, String param2) {
        FriendFragment fragment = new FriendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when present, so a fragment created without newInstance
        // keeps both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not kept, so its views cannot be reached after inflation. attachToParent
        // is false because the fragment manager adds the returned view itself.
        return FragmentFriendBinding.inflate(inflater, container, false).getRoot();
    }
}

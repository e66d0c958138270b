/*
 * Wraps the activity_withdraw_record_details layout, exposing only its LinearLayout root, both
 * through getRoot and through lnrWithdraw. inflate loads the layout and calls bind. bind checks
 * only that the root is non-null and is a LinearLayout, so any such tree binds, whatever its
 * children.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityWithdrawRecordDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lnrWithdraw;

    private ActivityWithdrawRecordDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lnrWithdraw) {
        this.rootView = rootView;
        this.lnrWithdraw = lnrWithdraw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw_record_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRecordDetailsBinding bind(@NonNull View rootView) {
        // This check runs before the cast because the annotation alone does not stop a null
        // argument; a null root would otherwise be stored as-is.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout lnrWithdraw = (LinearLayout) rootView;

        return new ActivityWithdrawRecordDetailsBinding((LinearLayout) rootView, lnrWithdraw);
    }
}

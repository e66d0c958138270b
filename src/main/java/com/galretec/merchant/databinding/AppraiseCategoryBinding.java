/*
 * Binds the appraise_category layout: the LinearLayout root plus two children found by ID. inflate
 * loads the layout and delegates to bind. bind checks the children in order and either returns a
 * complete instance or throws naming the first absent ID. Because no child is optional, every
 * field of a returned instance is non-null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class AppraiseCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout categoryAllLinear;

    /**
     * Typed as plain View, so any view type carrying this ID is accepted.
     */
    @NonNull
    public final View flagCategoryDetail;

    @NonNull
    public final TextView tvCategoryName;

    private AppraiseCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout categoryAllLinear, @NonNull View flagCategoryDetail,
            @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.categoryAllLinear = categoryAllLinear;
        this.flagCategoryDetail = flagCategoryDetail;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppraiseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppraiseCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appraise_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppraiseCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is reused as this field without a lookup, so it is never the cause of a
            // missing-ID failure.
            LinearLayout categoryAllLinear = (LinearLayout) rootView;

            id = R.id.flag_category_detail;
            // No cast is applied here, unlike the TextView lookup below, so only absence can fail
            // this step.
            View flagCategoryDetail = rootView.findViewById(id);
            if (flagCategoryDetail == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            // A view with this ID that is not a TextView fails with ClassCastException rather than
            // reaching the missing-ID message.
            TextView tvCategoryName = (TextView) rootView.findViewById(id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // This is reached only when both lookups succeeded; the root is passed twice, as
            // rootView and as categoryAllLinear.
            return new AppraiseCategoryBinding((LinearLayout) rootView, categoryAllLinear,
                    flagCategoryDetail, tvCategoryName);
        }
        // id still holds the ID of the failed lookup; for example, an absent tv_category_name
        // gives a name ending in id/tv_category_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

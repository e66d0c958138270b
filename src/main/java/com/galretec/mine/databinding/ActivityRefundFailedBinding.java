/*
 * Binds the activity_refund_failed layout. inflate inflates it and passes the root to bind, which
 * looks up fifteen views by ID and stores them in final fields only if all of them are found. A
 * missing view ends binding with a NullPointerException naming the first absent ID in check order.
 * A root that is not a ConstraintLayout ends it with a ClassCastException. getRoot returns that
 * root for the caller to attach.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.common.widgets.TextImageView;
import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

/**
 * View binding class for activity_refund_failed layout
 */
public final class ActivityRefundFailedBinding implements ViewBinding {
    /**
     * Private root view, reachable only through getRoot. It is the same object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RelativeLayout lytListContainer;

    @NonNull
    public final LinearLayout lytTitleBarContainer;

    @NonNull
    public final ConstraintLayout lytTopContainer;

    /**
     * Bound here only as a RecyclerView. This class sets no adapter or layout manager, so the
     * caller must supply both before any items show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SettingBar sbApplyDate;

    @NonNull
    public final SettingBar sbRefundReason;

    @NonNull
    public final SettingBar sbRefuseReason;

    @NonNull
    public final TitleBar titleBar;

    /**
     * A TextImageView rather than a TextView, so the lookup in bind assigns to that class. It
     * would fail with a ClassCastException if the view with this ID were of another type.
     */
    @NonNull
    public final TextImageView tivRefuseTitle;

    @NonNull
    public final TextView tvContactCustomService;

    @NonNull
    public final TextView tvModifyApply;

    @NonNull
    public final TextView tvRefundTitle;

    @NonNull
    public final TextView tvRefuseContent;

    /**
     * Only bind calls this, after all fifteen lookups have succeeded, so every field is non-null
     * from construction on.
     */
    private ActivityRefundFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider1, @NonNull Guideline guideline,
            @NonNull RelativeLayout lytListContainer,
            @NonNull LinearLayout lytTitleBarContainer,
            @NonNull ConstraintLayout lytTopContainer, @NonNull RecyclerView recyclerView,
            @NonNull SettingBar sbApplyDate, @NonNull SettingBar sbRefundReason,
            @NonNull SettingBar sbRefuseReason, @NonNull TitleBar titleBar,
            @NonNull TextImageView tivRefuseTitle, @NonNull TextView tvContactCustomService,
            @NonNull TextView tvModifyApply, @NonNull TextView tvRefundTitle,
            @NonNull TextView tvRefuseContent) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.guideline = guideline;
        this.lytListContainer = lytListContainer;
        this.lytTitleBarContainer = lytTitleBarContainer;
        this.lytTopContainer = lytTopContainer;
        this.recyclerView = recyclerView;
        this.sbApplyDate = sbApplyDate;
        this.sbRefundReason = sbRefundReason;
        this.sbRefuseReason = sbRefuseReason;
        this.titleBar = titleBar;
        this.tivRefuseTitle = tivRefuseTitle;
        this.tvContactCustomService = tvContactCustomService;
        this.tvModifyApply = tvModifyApply;
        this.tvRefundTitle = tvRefundTitle;
        this.tvRefuseContent = tvRefuseContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefundFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root is returned unattached
        // and without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout parameters only. Attaching is done
        // separately so that bind always gets the inflated root, not the parent that an attaching
        // inflate would return. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_refund_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in a fixed order and stops at the first one that findViewById cannot find in
     * rootView or its descendants.
     */
    @NonNull
    public static ActivityRefundFailedBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after an early break, it still holds the ID that failed.
        int id;
        // Every failed check breaks out of this label to the shared error path. Only a run that
        // passes all fifteen checks reaches the return.
        missingId: {
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.lytListContainer;
            RelativeLayout lytListContainer = rootView.findViewById(id);
            if (lytListContainer == null) {
                break missingId;
            }

            id = R.id.lytTitleBarContainer;
            LinearLayout lytTitleBarContainer = rootView.findViewById(id);
            if (lytTitleBarContainer == null) {
                break missingId;
            }

            id = R.id.lytTopContainer;
            ConstraintLayout lytTopContainer = rootView.findViewById(id);
            if (lytTopContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sbApplyDate;
            SettingBar sbApplyDate = rootView.findViewById(id);
            if (sbApplyDate == null) {
                break missingId;
            }

            id = R.id.sbRefundReason;
            SettingBar sbRefundReason = rootView.findViewById(id);
            if (sbRefundReason == null) {
                break missingId;
            }

            id = R.id.sbRefuseReason;
            SettingBar sbRefuseReason = rootView.findViewById(id);
            if (sbRefuseReason == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tivRefuseTitle;
            TextImageView tivRefuseTitle = rootView.findViewById(id);
            if (tivRefuseTitle == null) {
                break missingId;
            }

            id = R.id.tvContactCustomService;
            TextView tvContactCustomService = rootView.findViewById(id);
            if (tvContactCustomService == null) {
                break missingId;
            }

            id = R.id.tvModifyApply;
            TextView tvModifyApply = rootView.findViewById(id);
            if (tvModifyApply == null) {
                break missingId;
            }

            id = R.id.tvRefundTitle;
            TextView tvRefundTitle = rootView.findViewById(id);
            if (tvRefundTitle == null) {
                break missingId;
            }

            id = R.id.tvRefuseContent;
            TextView tvRefuseContent = rootView.findViewById(id);
            if (tvRefuseContent == null) {
                break missingId;
            }

            // The arguments go in the same order as the constructor parameters, so inserting a
            // view means updating both lists together.
            return new ActivityRefundFailedBinding((ConstraintLayout) rootView, divider1,
                    guideline, lytListContainer, lytTitleBarContainer, lytTopContainer, recyclerView,
                    sbApplyDate, sbRefundReason, sbRefuseReason, titleBar, tivRefuseTitle,
                    tvContactCustomService, tvModifyApply, tvRefundTitle, tvRefuseContent);
        }
        // For example, if tvModifyApply were absent, every earlier check would pass, id would hold
        // R.id.tvModifyApply, and the message would end with its resource name in the form
        // package:id/tvModifyApply.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

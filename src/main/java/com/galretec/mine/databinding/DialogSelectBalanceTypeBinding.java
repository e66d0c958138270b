/*
 * Binds the dialog_select_balance_type layout by looking up ten views by ID under a
 * ConstraintLayout root and keeping them in final fields. inflate creates the view tree and passes
 * its root to bind. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first missing ID.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

/**
 * View binding class for dialog_select_balance_type layout
 */
public final class DialogSelectBalanceTypeBinding implements ViewBinding {
    /**
     * Private root, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dateHorizontalDivider;

    @NonNull
    public final View dateVerticalDivider;

    /**
     * The GridView is only looked up here. This class supplies no adapter, so its items come from
     * whatever the caller sets.
     */
    @NonNull
    public final GridView gvOrderTypes;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvOrderDetailsTitle;

    @NonNull
    public final TextView tvSelectDate;

    @NonNull
    public final TextView tvSelectTypeTitle;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvSure;

    /**
     * Reachable only from bind, after each of the ten lookups has found a view, so no field is
     * ever null.
     */
    private DialogSelectBalanceTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dateHorizontalDivider,
            @NonNull View dateVerticalDivider, @NonNull GridView gvOrderTypes,
            @NonNull TextView tvCancel, @NonNull TextView tvEndDate,
            @NonNull TextView tvOrderDetailsTitle, @NonNull TextView tvSelectDate,
            @NonNull TextView tvSelectTypeTitle, @NonNull TextView tvStartDate,
            @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.dateHorizontalDivider = dateHorizontalDivider;
        this.dateVerticalDivider = dateVerticalDivider;
        this.gvOrderTypes = gvOrderTypes;
        this.tvCancel = tvCancel;
        this.tvEndDate = tvEndDate;
        this.tvOrderDetailsTitle = tvOrderDetailsTitle;
        this.tvSelectDate = tvSelectDate;
        this.tvSelectTypeTitle = tvSelectTypeTitle;
        this.tvStartDate = tvStartDate;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectBalanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectBalanceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters. Attaching is left to the next
        // step so that bind receives the inflated root and not the parent. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_balance_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as that root is a ConstraintLayout whose
     * tree contains all ten IDs.
     */
    @NonNull
    public static DialogSelectBalanceTypeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path can name the view that was not found.
        int id;
        // A break from any check jumps past the return straight to the exception below.
        missingId: {
            id = R.id.dateHorizontalDivider;
            View dateHorizontalDivider = rootView.findViewById(id);
            if (dateHorizontalDivider == null) {
                break missingId;
            }

            id = R.id.dateVerticalDivider;
            View dateVerticalDivider = rootView.findViewById(id);
            if (dateVerticalDivider == null) {
                break missingId;
            }

            id = R.id.gvOrderTypes;
            GridView gvOrderTypes = rootView.findViewById(id);
            if (gvOrderTypes == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = rootView.findViewById(id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvOrderDetailsTitle;
            TextView tvOrderDetailsTitle = rootView.findViewById(id);
            if (tvOrderDetailsTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectDate;
            TextView tvSelectDate = rootView.findViewById(id);
            if (tvSelectDate == null) {
                break missingId;
            }

            id = R.id.tvSelectTypeTitle;
            TextView tvSelectTypeTitle = rootView.findViewById(id);
            if (tvSelectTypeTitle == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = rootView.findViewById(id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only when all ten lookups have succeeded. The cast throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogSelectBalanceTypeBinding((ConstraintLayout) rootView,
                    dateHorizontalDivider, dateVerticalDivider, gvOrderTypes, tvCancel, tvEndDate,
                    tvOrderDetailsTitle, tvSelectDate, tvSelectTypeTitle, tvStartDate, tvSure);
        }
        // For example, if tvStartDate were missing while the eight views checked before it exist,
        // id would hold R.id.tvStartDate and the message would name it as package:id/tvStartDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_achieve_coupon_success layout: a LinearLayout root with two required buttons
 * found by ID. Either inflate overload loads the layout and passes its root to bind. bind returns
 * a complete instance or throws a NullPointerException naming the first absent button. The root
 * itself is held privately and exposed through getRoot.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class DialogAchieveCouponSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDialogAchieveCouponClose;

    @NonNull
    public final Button btnDialogAchieveCouponUse;

    /**
     * The constructor stores references only; bind has already ensured that both buttons are
     * non-null.
     */
    private DialogAchieveCouponSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDialogAchieveCouponClose, @NonNull Button btnDialogAchieveCouponUse) {
        this.rootView = rootView;
        this.btnDialogAchieveCouponClose = btnDialogAchieveCouponClose;
        this.btnDialogAchieveCouponUse = btnDialogAchieveCouponUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAchieveCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root, for example as dialog
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAchieveCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the layout root even when a parent is
        // supplied.
        View root = inflater.inflate(R.layout.dialog_achieve_coupon_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, close button first, so when both buttons are missing only the
     * close button is reported.
     */
    @NonNull
    public static DialogAchieveCouponSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the error path can name this view if it is
            // absent.
            id = R.id.btn_dialog_achieveCoupon_close;
            // A view with this ID that is not a Button fails with ClassCastException instead of
            // the missing-ID path.
            Button btnDialogAchieveCouponClose = (Button) rootView.findViewById(id);
            if (btnDialogAchieveCouponClose == null) {
                break missingId;
            }

            id = R.id.btn_dialog_achieveCoupon_use;
            Button btnDialogAchieveCouponUse = (Button) rootView.findViewById(id);
            if (btnDialogAchieveCouponUse == null) {
                break missingId;
            }

            // This is reached only when both buttons were found; a root that is not a LinearLayout
            // fails at this cast.
            return new DialogAchieveCouponSuccessBinding((LinearLayout) rootView,
                    btnDialogAchieveCouponClose, btnDialogAchieveCouponUse);
        }
        // id holds the failing ID; for example, an absent use button yields a name ending in
        // id/btn_dialog_achieveCoupon_use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

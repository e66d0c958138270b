/*
 * Binds the registration-form layout, whose root is a LinearLayout, to eight typed, final fields:
 * five ClearEditText inputs, a LinearLayout, a TextView and a plain View. inflate builds the tree
 * and passes it to bind. bind checks each ID in a fixed order and constructs the binding only once
 * all of them are found; otherwise it throws with the missing ID's resource name. The fields are
 * final and set only in the private constructor, so a binding's references never change after bind
 * returns.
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
import com.galretec.merchant.widgets.ClearEditText;

public final class IncludeLayoutRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * bind requires the view under each edt_register_ ID to be a ClearEditText or a subclass,
     * because the generic findViewById result is cast on assignment.
     */
    @NonNull
    public final ClearEditText edtRegisterInviteCode;
    @NonNull
    public final ClearEditText edtRegisterPassword;
    @NonNull
    public final ClearEditText edtRegisterPassword2;
    @NonNull
    public final ClearEditText edtRegisterPhone;

    @NonNull
    public final ClearEditText edtRegisterValidateCode;

    @NonNull
    public final LinearLayout lnrRegisterInviteCode;
    @NonNull
    public final TextView tvRegisterGetValidateCode;
    /**
     * Declared as plain View, so any widget type the layout places under
     * view_register_inviteCodeLine is accepted without a cast failure.
     */
    @NonNull
    public final View viewRegisterInviteCodeLine;
    /**
     * Parameter order matches the argument list in bind; if a view is added or removed, both must
     * change together or values land in the wrong fields.
     */
    private IncludeLayoutRegisterBinding(@NonNull LinearLayout rootView,
                                         @NonNull ClearEditText edtRegisterInviteCode,
                                         @NonNull ClearEditText edtRegisterPassword,
                                         @NonNull ClearEditText edtRegisterPassword2,
                                         @NonNull ClearEditText edtRegisterPhone,
                                         @NonNull ClearEditText edtRegisterValidateCode,
                                         @NonNull LinearLayout lnrRegisterInviteCode,
                                         @NonNull TextView tvRegisterGetValidateCode,
                                         @NonNull View viewRegisterInviteCodeLine) {
        this.rootView = rootView;
        this.edtRegisterInviteCode = edtRegisterInviteCode;
        this.edtRegisterPassword = edtRegisterPassword;
        this.edtRegisterPassword2 = edtRegisterPassword2;
        this.edtRegisterPhone = edtRegisterPhone;
        this.edtRegisterValidateCode = edtRegisterValidateCode;
        this.lnrRegisterInviteCode = lnrRegisterInviteCode;
        this.tvRegisterGetValidateCode = tvRegisterGetValidateCode;
        this.viewRegisterInviteCodeLine = viewRegisterInviteCodeLine;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static IncludeLayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller is responsible for adding getRoot() to a container.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static IncludeLayoutRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the form's LinearLayout, which bind
        // casts. With true, the inflater would return parent, and bind would receive that instead.
        View root = inflater.inflate(R.layout.include_layout_register, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static IncludeLayoutRegisterBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // The eight lookups run in alphabetical field order. For example, if both
        // edt_register_phone and tv_register_getValidateCode were missing, only edt_register_phone
        // would be reported, because its check runs first.
        missingId: {
            id = R.id.edt_register_inviteCode;
            ClearEditText edtRegisterInviteCode = rootView.findViewById(id);
            if (edtRegisterInviteCode == null) {
                break missingId;
            }
            id = R.id.edt_register_password;
            ClearEditText edtRegisterPassword = rootView.findViewById(id);
            if (edtRegisterPassword == null) {
                break missingId;
            }
            id = R.id.edt_register_password2;
            ClearEditText edtRegisterPassword2 = rootView.findViewById(id);
            if (edtRegisterPassword2 == null) {
                break missingId;
            }
            id = R.id.edt_register_phone;
            ClearEditText edtRegisterPhone = rootView.findViewById(id);
            if (edtRegisterPhone == null) {
                break missingId;
            }
            id = R.id.edt_register_validateCode;
            ClearEditText edtRegisterValidateCode = rootView.findViewById(id);
            if (edtRegisterValidateCode == null) {
                break missingId;
            }
            id = R.id.lnr_register_inviteCode;
            LinearLayout lnrRegisterInviteCode = rootView.findViewById(id);
            if (lnrRegisterInviteCode == null) {
                break missingId;
            }
            id = R.id.tv_register_getValidateCode;
            TextView tvRegisterGetValidateCode = rootView.findViewById(id);
            if (tvRegisterGetValidateCode == null) {
                break missingId;
            }
            id = R.id.view_register_inviteCodeLine;
            // No type narrower than View is checked here, so only the absence of this ID can end
            // the block at this step.
            View viewRegisterInviteCodeLine = rootView.findViewById(id);
            if (viewRegisterInviteCodeLine == null) {
                break missingId;
            }
            // The LinearLayout cast is the last check; a root of another type passes every lookup
            // but throws ClassCastException here.
            return new IncludeLayoutRegisterBinding((LinearLayout) rootView, edtRegisterInviteCode,
                    edtRegisterPassword, edtRegisterPassword2, edtRegisterPhone, edtRegisterValidateCode,
                    lnrRegisterInviteCode, tvRegisterGetValidateCode, viewRegisterInviteCodeLine);
        }
        // Turns the integer ID back into its full resource name, so the message names the entry in
        // package:id/entry form rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

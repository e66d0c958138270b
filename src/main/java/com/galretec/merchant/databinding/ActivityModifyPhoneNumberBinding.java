/*
 * Holds typed references to the views of the activity_modify_phone_number layout: a LinearLayout
 * root with a Button, a ClearEditText and two TextViews. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each child by id in a fixed order and keeps them in
 * final fields. bind can also be called directly on a tree that already exists. If a lookup fails,
 * the chain stops and a NullPointerException names the first id that was not found.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.ClearEditText;

/**
 * The constructor is private, so instances come only from bind, and each reference is set once and
 * never changes.
 */
public final class ActivityModifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyPhoneNext;

  @NonNull
  public final ClearEditText edtModifyPhoneCheckCode;

  @NonNull
  public final TextView tvModifyPhoneGetValidateCode;

  @NonNull
  public final TextView tvModifyPhonePhone;

  private ActivityModifyPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyPhoneNext, @NonNull ClearEditText edtModifyPhoneCheckCode,
      @NonNull TextView tvModifyPhoneGetValidateCode, @NonNull TextView tvModifyPhonePhone) {
    this.rootView = rootView;
    this.btnModifyPhoneNext = btnModifyPhoneNext;
    this.edtModifyPhoneCheckCode = edtModifyPhoneCheckCode;
    this.tvModifyPhoneGetValidateCode = tvModifyPhoneGetValidateCode;
    this.tvModifyPhonePhone = tvModifyPhonePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // the root stays detached. Attaching is then done by hand below, so the same bind path runs in
    // both cases. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_modify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneNumberBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_modifyPhone_next;
      Button btnModifyPhoneNext = rootView.findViewById(id);
      if (btnModifyPhoneNext == null) {
        break missingId;
      }

      id = R.id.edt_modifyPhone_checkCode;
      ClearEditText edtModifyPhoneCheckCode = rootView.findViewById(id);
      if (edtModifyPhoneCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_modifyPhone_getValidateCode;
      TextView tvModifyPhoneGetValidateCode = rootView.findViewById(id);
      if (tvModifyPhoneGetValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_modifyPhone_phone;
      TextView tvModifyPhonePhone = rootView.findViewById(id);
      if (tvModifyPhonePhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityModifyPhoneNumberBinding((LinearLayout) rootView, btnModifyPhoneNext,
          edtModifyPhoneCheckCode, tvModifyPhoneGetValidateCode, tvModifyPhonePhone);
    }
    // This is reached only through a break, so id still holds the id that was just tried and not
    // found. For example, if the code field is missing, the button lookup succeeded, id was set to
    // R.id.edt_modifyPhone_checkCode, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references into the tree inflated from R.layout.activity_fetch_pay_password: a
 * LinearLayout root, a Button and a ClearEditText from the app's widgets package. inflate creates
 * the tree detached, optionally adds it to a parent, and passes the root to bind. bind resolves
 * both children by id, throwing with the name of the first missing one.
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
import com.galretec.merchant.widgets.ClearEditText;

public final class ActivityFetchPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFetchPayVerify;

  /**
   * The lookup result is assigned to ClearEditText, so a view under edt_fetchPay_code that is not
   * a ClearEditText fails with ClassCastException in bind.
   */
  @NonNull
  public final ClearEditText edtFetchPayCode;

  private ActivityFetchPayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFetchPayVerify, @NonNull ClearEditText edtFetchPayCode) {
    this.rootView = rootView;
    this.btnFetchPayVerify = btnFetchPayVerify;
    this.edtFetchPayCode = edtFetchPayCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetchPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than parent, which bind casts to LinearLayout.
    // Attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fetch_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetchPayPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // The button is checked before the text field, so if both ids are absent the message names
    // btn_fetchPay_verify.
    missingId: {
      id = R.id.btn_fetchPay_verify;
      Button btnFetchPayVerify = rootView.findViewById(id);
      if (btnFetchPayVerify == null) {
        break missingId;
      }

      id = R.id.edt_fetchPay_code;
      ClearEditText edtFetchPayCode = rootView.findViewById(id);
      if (edtFetchPayCode == null) {
        break missingId;
      }

      return new ActivityFetchPayPasswordBinding((LinearLayout) rootView, btnFetchPayVerify,
          edtFetchPayCode);
    }
    // id holds the lookup that broke out; getResourceName converts it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

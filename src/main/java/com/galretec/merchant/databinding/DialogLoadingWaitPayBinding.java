/*
 * Inflates the dialog_loading_wait_pay layout, or binds an existing tree from it, and exposes its
 * one Button through a final field. inflate hands the root to bind, which throws naming
 * btn_dialog_loading_waitPay if that button is absent and otherwise builds the binding with the
 * root cast to LinearLayout.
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

public final class DialogLoadingWaitPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogLoadingWaitPay;

  private DialogLoadingWaitPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogLoadingWaitPay) {
    this.rootView = rootView;
    this.btnDialogLoadingWaitPay = btnDialogLoadingWaitPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning this layout's root rather than the parent; addView
    // below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_wait_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWaitPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_dialog_loading_waitPay;
      Button btnDialogLoadingWaitPay = rootView.findViewById(id);
      if (btnDialogLoadingWaitPay == null) {
        break missingId;
      }

      return new DialogLoadingWaitPayBinding((LinearLayout) rootView, btnDialogLoadingWaitPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

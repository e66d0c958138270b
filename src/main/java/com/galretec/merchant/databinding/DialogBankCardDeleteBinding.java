/*
 * Inflates the dialog_bank_card_delete layout, or binds an existing tree from it, and exposes its
 * two buttons through final fields. inflate passes the root to bind, which finds btnCancel_exit
 * and then btnConfirm_exit and throws naming the first that is missing. Otherwise the private
 * constructor stores both, with the root cast to LinearLayout.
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

public final class DialogBankCardDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelExit;

  @NonNull
  public final Button btnConfirmExit;

  private DialogBankCardDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelExit, @NonNull Button btnConfirmExit) {
    this.rootView = rootView;
    this.btnCancelExit = btnCancelExit;
    this.btnConfirmExit = btnConfirmExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankCardDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankCardDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater so the returned view is this layout's root, as bind
    // expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bank_card_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankCardDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel_exit;
      Button btnCancelExit = rootView.findViewById(id);
      if (btnCancelExit == null) {
        break missingId;
      }

      id = R.id.btnConfirm_exit;
      Button btnConfirmExit = rootView.findViewById(id);
      if (btnConfirmExit == null) {
        break missingId;
      }

      // Both arguments are Buttons, so swapping them would still compile but would bind cancel and
      // confirm the wrong way round.
      return new DialogBankCardDeleteBinding((LinearLayout) rootView, btnCancelExit,
          btnConfirmExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_pay_choose layout, exposing its LinearLayout root, a button and a ListView.
 * inflate builds the tree and delegates to bind, which resolves the button and then the list by
 * id. If either is absent, bind throws an exception naming the first one missing instead of
 * returning a binding.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupPayChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupPay;

  @NonNull
  public final ListView lvPopupPayChoice;

  private PopupPayChooseBinding(@NonNull LinearLayout rootView, @NonNull Button btnPopupPay,
      @NonNull ListView lvPopupPayChoice) {
    this.rootView = rootView;
    this.btnPopupPay = btnPopupPay;
    this.lvPopupPayChoice = lvPopupPayChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the parent here only supplies
    // layout parameters; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_pay_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked before the list, so if both are missing the exception names
    // btn_popup_pay.
    missingId: {
      id = R.id.btn_popup_pay;
      Button btnPopupPay = rootView.findViewById(id);
      if (btnPopupPay == null) {
        break missingId;
      }

      id = R.id.lv_popup_payChoice;
      ListView lvPopupPayChoice = rootView.findViewById(id);
      if (lvPopupPayChoice == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root; any other root type throws
      // ClassCastException.
      return new PopupPayChooseBinding((LinearLayout) rootView, btnPopupPay, lvPopupPayChoice);
    }
    // Converts the id from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

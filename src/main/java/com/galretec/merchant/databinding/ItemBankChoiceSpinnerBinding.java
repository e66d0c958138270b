/*
 * Binds the item_bank_choice_spinner layout, a LinearLayout holding one TextView, so callers get
 * that TextView without their own lookup; inflate builds the tree and bind checks the single id.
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

public final class ItemBankChoiceSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemBankChoiceSpinner;

  private ItemBankChoiceSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemBankChoiceSpinner) {
    this.rootView = rootView;
    this.tvItemBankChoiceSpinner = tvItemBankChoiceSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankChoiceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankChoiceSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind receives this layout's root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_choice_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankChoiceSpinnerBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block, and the id is written again in the error path,
    // so changing it means editing both places.
    TextView tvItemBankChoiceSpinner = rootView.findViewById(R.id.tv_item_bankChoice_spinner);
    if (tvItemBankChoiceSpinner == null) {
      // getResourceName gives the package:type/entry form of the id for the message.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_item_bankChoice_spinner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemBankChoiceSpinnerBinding((LinearLayout) rootView, tvItemBankChoiceSpinner);
  }
}

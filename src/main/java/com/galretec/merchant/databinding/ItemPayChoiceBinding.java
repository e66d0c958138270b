/*
 * Binds a LinearLayout row to its CheckBox and TextView so callers reuse the found views instead
 * of searching again. inflate creates the row, optionally adds it to a parent, and delegates to
 * bind. bind checks both ids and builds the binding only when neither lookup returns null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemPayChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPayMethodItemSelect;

  @NonNull
  public final TextView tvPayMethodItemName;

  private ItemPayChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkPayMethodItemSelect, @NonNull TextView tvPayMethodItemName) {
    // Fields are final and set once here. The constructor is private and is only called from bind
    // after both lookups succeed, so every instance holds both views.
    this.rootView = rootView;
    this.chkPayMethodItemSelect = chkPayMethodItemSelect;
    this.tvPayMethodItemName = tvPayMethodItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With two lookups, the block ends either at the return or with id set to the absent view. For
    // example, a found checkbox but an absent name view leaves id at the name view's id.
    missingId: {
      id = R.id.chk_payMethod_item_select;
      CheckBox chkPayMethodItemSelect = rootView.findViewById(id);
      if (chkPayMethodItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_payMethod_item_name;
      TextView tvPayMethodItemName = rootView.findViewById(id);
      if (tvPayMethodItemName == null) {
        break missingId;
      }

      return new ItemPayChoiceBinding((LinearLayout) rootView, chkPayMethodItemSelect,
          tvPayMethodItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

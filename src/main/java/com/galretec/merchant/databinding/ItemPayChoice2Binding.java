/*
 * Wraps a LinearLayout row holding one CheckBox and two TextViews, exposing them as final fields
 * after a single lookup pass. Inflation goes through inflate and then bind, or straight to bind
 * for an existing view. Lookups run in a fixed order, so when several views are absent only the
 * first one checked is named in the exception.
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

public final class ItemPayChoice2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPayMethodItemSelect2;

  @NonNull
  public final TextView tvPayMethodItemIcon2;

  @NonNull
  public final TextView tvPayMethodItemName2;

  private ItemPayChoice2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkPayMethodItemSelect2, @NonNull TextView tvPayMethodItemIcon2,
      @NonNull TextView tvPayMethodItemName2) {
    this.rootView = rootView;
    this.chkPayMethodItemSelect2 = chkPayMethodItemSelect2;
    this.tvPayMethodItemIcon2 = tvPayMethodItemIcon2;
    this.tvPayMethodItemName2 = tvPayMethodItemName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when no container is known: the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_choice2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayChoice2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chk_payMethod_item_select2;
      CheckBox chkPayMethodItemSelect2 = rootView.findViewById(id);
      if (chkPayMethodItemSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_payMethod_item_icon2;
      TextView tvPayMethodItemIcon2 = rootView.findViewById(id);
      if (tvPayMethodItemIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_payMethod_item_name2;
      TextView tvPayMethodItemName2 = rootView.findViewById(id);
      if (tvPayMethodItemName2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPayChoice2Binding((LinearLayout) rootView, chkPayMethodItemSelect2,
          tvPayMethodItemIcon2, tvPayMethodItemName2);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

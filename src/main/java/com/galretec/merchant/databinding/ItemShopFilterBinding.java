/*
 * Holds typed references to a shop filter row: a LinearLayout root with one check box and one text
 * view. Both inflate methods end in bind, which can also take a view inflated elsewhere. bind
 * looks each child up once, so the fields point at the same views for the life of the object.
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

public final class ItemShopFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkFilterShopItemSelect;

  @NonNull
  public final TextView tvFilterShopItemName;

  private ItemShopFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkFilterShopItemSelect, @NonNull TextView tvFilterShopItemName) {
    this.rootView = rootView;
    this.chkFilterShopItemSelect = chkFilterShopItemSelect;
    this.tvFilterShopItemName = tvFilterShopItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent but
    // returns the row itself rather than the parent, so bind gets the right view. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopFilterBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order, and id always holds the one being looked up, so
    // leaving the block names the first missing view in the error.
    missingId: {
      id = R.id.chk_filter_shop_item_select;
      CheckBox chkFilterShopItemSelect = rootView.findViewById(id);
      if (chkFilterShopItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_filter_shop_item_name;
      TextView tvFilterShopItemName = rootView.findViewById(id);
      if (tvFilterShopItemName == null) {
        break missingId;
      }

      return new ItemShopFilterBinding((LinearLayout) rootView, chkFilterShopItemSelect,
          tvFilterShopItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

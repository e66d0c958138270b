/*
 * Wraps a layout whose root is itself the single TextView, so the one public view field and
 * getRoot refer to the same object. inflate builds the layout and calls bind, which does no id
 * lookups and only casts the given view.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemSearchStoresHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSearchStoresWords;

  private ItemSearchStoresHistoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchStoresWords) {
    this.rootView = rootView;
    this.tvSearchStoresWords = tvSearchStoresWords;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStoresHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStoresHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_stores_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind cannot fail here for an absent id, only for a wrong root type.
    return bind(root);
  }

  @NonNull
  public static ItemSearchStoresHistoryBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and produce a binding holding
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSearchStoresWords = (TextView) rootView;

    return new ItemSearchStoresHistoryBinding((TextView) rootView, tvSearchStoresWords);
  }
}

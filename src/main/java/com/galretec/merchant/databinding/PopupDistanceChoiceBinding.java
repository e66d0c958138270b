/*
 * Binds popup_distance_choice, a layout whose root is itself a ListView. bind casts the given view
 * to ListView and stores it twice, as the root and as lvPopupFilterShop, so both fields refer to
 * the same object.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupDistanceChoiceBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvPopupFilterShop;

  private PopupDistanceChoiceBinding(@NonNull ListView rootView,
      @NonNull ListView lvPopupFilterShop) {
    this.rootView = rootView;
    this.lvPopupFilterShop = lvPopupFilterShop;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDistanceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDistanceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_distance_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDistanceChoiceBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView here, so a null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the list is the root, no id lookup is made; a view that is not a ListView throws
    // ClassCastException here.
    ListView lvPopupFilterShop = (ListView) rootView;

    return new PopupDistanceChoiceBinding((ListView) rootView, lvPopupFilterShop);
  }
}

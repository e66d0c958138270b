/*
 * Binds the item_me_necessary_tool layout, exposing a LinearLayout root with one ImageView and one
 * TextView. Callers can inflate a new item or wrap an existing view through bind. bind checks both
 * children by id and returns a holder only when both are present, otherwise throwing
 * NullPointerException with the missing id's resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemMeNecessaryToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeItemShortcut;

  @NonNull
  public final TextView tvMeItemShortcut;

  private ItemMeNecessaryToolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMeItemShortcut, @NonNull TextView tvMeItemShortcut) {
    this.rootView = rootView;
    this.ivMeItemShortcut = ivMeItemShortcut;
    this.tvMeItemShortcut = tvMeItemShortcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeNecessaryToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeNecessaryToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root that bind expects;
    // attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.item_me_necessary_tool, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeNecessaryToolBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_me_item_shortcut;
      // An ImageView is expected under this id; a view of another type throws ClassCastException
      // here instead of being reported as missing.
      ImageView ivMeItemShortcut = rootView.findViewById(id);
      if (ivMeItemShortcut == null) {
        break missingId;
      }

      id = R.id.tv_me_item_shortcut;
      TextView tvMeItemShortcut = rootView.findViewById(id);
      if (tvMeItemShortcut == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, checked only after both children are found.
      return new ItemMeNecessaryToolBinding((LinearLayout) rootView, ivMeItemShortcut,
          tvMeItemShortcut);
    }
    // The error names only the first absent id, because the block is left at the first failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

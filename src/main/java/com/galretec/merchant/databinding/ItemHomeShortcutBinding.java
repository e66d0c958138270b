/*
 * Binds the item_home_shortcut layout, exposing its LinearLayout root together with one ImageView
 * and one TextView found by id. Callers either inflate a fresh view or pass an existing one to
 * bind. Each path returns a holder whose fields were all found, or throws NullPointerException
 * naming the first id that was absent.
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

public final class ItemHomeShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeItemShortcut;

  @NonNull
  public final TextView tvHomeItemShortcut;

  private ItemHomeShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeItemShortcut, @NonNull TextView tvHomeItemShortcut) {
    this.rootView = rootView;
    this.ivHomeItemShortcut = ivHomeItemShortcut;
    this.tvHomeItemShortcut = tvHomeItemShortcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the item itself rather than the
    // parent; attaching happens separately below so bind still receives the item root.
    View root = inflater.inflate(R.layout.item_home_shortcut, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortcutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_home_item_shortcut;
      // The lookups run in this order, and the first null stops the search, so only that missing
      // id is reported even if the second is also absent.
      ImageView ivHomeItemShortcut = rootView.findViewById(id);
      if (ivHomeItemShortcut == null) {
        break missingId;
      }

      id = R.id.tv_home_item_shortcut;
      TextView tvHomeItemShortcut = rootView.findViewById(id);
      if (tvHomeItemShortcut == null) {
        break missingId;
      }

      // Construction happens only once both lookups succeed; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomeShortcutBinding((LinearLayout) rootView, ivHomeItemShortcut,
          tvHomeItemShortcut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

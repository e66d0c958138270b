/*
 * Wraps a week item layout that is a single CheckBox; chkWeek and getRoot() return that same check
 * box. Both inflate methods end in bind, which needs no child lookups.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkWeek;

  private ItemWeekBinding(@NonNull CheckBox rootView, @NonNull CheckBox chkWeek) {
    this.rootView = rootView;
    this.chkWeek = chkWeek;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // Casts accept null in Java, so this check is what stops a null root from being stored. It
    // throws with the argument name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CheckBox view = (CheckBox) rootView;
    return new ItemWeekBinding((CheckBox) rootView, view);
  }
}

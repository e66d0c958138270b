/*
 * Wraps the activity_my_bill_item_details layout, whose LinearLayout root is the only view it
 * exposes, through getRoot().
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityMyBillItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyBillItemDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_bill_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillItemDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure that reports a missing view,
    // and it fires only for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout; any other view type throws ClassCastException
    // here.
    return new ActivityMyBillItemDetailsBinding((LinearLayout) rootView);
  }
}

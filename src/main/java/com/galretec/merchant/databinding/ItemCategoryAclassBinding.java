/*
 * Holds typed references to a category row: two image views and a text view under a LinearLayout
 * root. inflate loads the layout, adds it to a parent if asked, then delegates to bind. Bind looks
 * up the three children in a fixed order and stops at the first one not found. The resulting
 * object keeps the views for its whole life and exposes the root through getRoot.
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

public final class ItemCategoryAclassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHuxing;

  @NonNull
  public final ImageView imgTempClassA;

  @NonNull
  public final TextView rbMallClassA;

  private ItemCategoryAclassBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHuxing,
      @NonNull ImageView imgTempClassA, @NonNull TextView rbMallClassA) {
    this.rootView = rootView;
    this.imgHuxing = imgHuxing;
    this.imgTempClassA = imgTempClassA;
    this.rbMallClassA = rbMallClassA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAclassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to take layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_aclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryAclassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as img_huxing, then img_temp_classA, then rb_mall_classA. If two of them are
      // absent, only the earlier one is reported.
      id = R.id.img_huxing;
      ImageView imgHuxing = (ImageView) rootView.findViewById(id);
      if (imgHuxing == null) {
        break missingId;
      }

      id = R.id.img_temp_classA;
      ImageView imgTempClassA = (ImageView) rootView.findViewById(id);
      if (imgTempClassA == null) {
        break missingId;
      }

      id = R.id.rb_mall_classA;
      // This is a TextView cast, so a subclass placed in the layout under this id still passes it.
      TextView rbMallClassA = (TextView) rootView.findViewById(id);
      if (rbMallClassA == null) {
        break missingId;
      }

      return new ItemCategoryAclassBinding((LinearLayout) rootView, imgHuxing, imgTempClassA,
          rbMallClassA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

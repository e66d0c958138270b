/*
 * Binds the activity_order_other layout, keeping its LinearLayout root and one FrameLayout
 * container. Callers reach it through inflate, which runs bind on the new root, or by calling bind
 * directly; bind throws a NullPointerException naming fr_otherOrder_container if that view is
 * absent.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityOrderOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frOtherOrderContainer;

  private ActivityOrderOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frOtherOrderContainer) {
    this.rootView = rootView;
    this.frOtherOrderContainer = frOtherOrderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOtherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the container may sit at any depth
      // below the root.
      id = R.id.fr_otherOrder_container;
      FrameLayout frOtherOrderContainer = rootView.findViewById(id);
      if (frOtherOrderContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a tree without the container reports the missing
      // id before any type mismatch in the root.
      return new ActivityOrderOtherBinding((LinearLayout) rootView, frOtherOrderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

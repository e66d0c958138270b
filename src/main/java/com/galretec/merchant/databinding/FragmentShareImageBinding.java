/*
 * Wraps the fragment_share_image layout, whose FrameLayout root holds one required ImageView.
 * inflate inflates the layout and hands the root to bind. bind finds the ImageView by id and casts
 * the root to FrameLayout. If the image view is absent, it throws a NullPointerException naming
 * that id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class FragmentShareImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFragmentShare;

  private FragmentShareImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFragmentShare) {
    this.rootView = rootView;
    this.ivFragmentShare = ivFragmentShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_fragment_share;
      ImageView ivFragmentShare = rootView.findViewById(id);
      if (ivFragmentShare == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentShareImageBinding((FrameLayout) rootView, ivFragmentShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

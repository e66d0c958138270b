/*
 * Binds the post-scale screen's RecyclerView and SmartRefreshLayout to fields, after checking that
 * both exist under the given root. The inflate overloads inflate the layout, optionally add it to
 * a parent, and hand the root to bind. bind can also be called on a root inflated elsewhere. A
 * missing view ends in a NullPointerException that carries that view's resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPostScale;

  @NonNull
  public final SmartRefreshLayout refreshLayoutPostScale;

  private ActivityPostScaleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPostScale,
      @NonNull SmartRefreshLayout refreshLayoutPostScale) {
    this.rootView = rootView;
    this.recyclerPostScale = recyclerPostScale;
    this.refreshLayoutPostScale = refreshLayoutPostScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added explicitly below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so when both views are absent
      // the error names recycler_post_scale.
      id = R.id.recycler_post_scale;
      RecyclerView recyclerPostScale = rootView.findViewById(id);
      if (recyclerPostScale == null) {
        break missingId;
      }

      id = R.id.refreshLayout_post_scale;
      SmartRefreshLayout refreshLayoutPostScale = rootView.findViewById(id);
      if (refreshLayoutPostScale == null) {
        break missingId;
      }

      return new ActivityPostScaleBinding((LinearLayout) rootView, recyclerPostScale,
          refreshLayoutPostScale);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

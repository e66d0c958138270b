/*
 * Gives typed access to three views of the post-scale list layout, a RecyclerView, a
 * SmartRefreshLayout and a TextView, under a LinearLayout root. inflate creates the layout and
 * passes its root to bind. bind resolves each view by ID in turn and builds the holder only when
 * none is null. The first ID found missing stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostScaleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPostscaleList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutPost;

  @NonNull
  public final TextView tvPostNo;

  /**
   * Private so that instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityPostScaleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPostscaleList,
      @NonNull SmartRefreshLayout refreshLayoutPost, @NonNull TextView tvPostNo) {
    this.rootView = rootView;
    this.recyclerPostscaleList = recyclerPostscaleList;
    this.refreshLayoutPost = refreshLayoutPost;
    this.tvPostNo = tvPostNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostScaleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostScaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_scale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostScaleListBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block works like a jump: each break skips the return and leaves id on the
    // lookup that failed.
    missingId: {
      id = R.id.recycler_postscale_list;
      RecyclerView recyclerPostscaleList = rootView.findViewById(id);
      if (recyclerPostscaleList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_post;
      SmartRefreshLayout refreshLayoutPost = rootView.findViewById(id);
      if (refreshLayoutPost == null) {
        break missingId;
      }

      id = R.id.tv_post_no;
      TextView tvPostNo = rootView.findViewById(id);
      if (tvPostNo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException.
      return new ActivityPostScaleListBinding((LinearLayout) rootView, recyclerPostscaleList,
          refreshLayoutPost, tvPostNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

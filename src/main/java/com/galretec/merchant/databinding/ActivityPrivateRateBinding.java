/*
 * Holds the four views of the private-rate layout, a RecyclerView, a SmartRefreshLayout and two
 * TextViews, as non-null public fields next to the LinearLayout root. inflate produces the view
 * tree and passes its root to bind. bind looks up the four IDs in declaration order and constructs
 * the holder only after all of them succeed. If any is absent it throws a NullPointerException
 * naming the first missing ID, so a layout edit that renames or drops one of these IDs fails here
 * at bind time.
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

public final class ActivityPrivateRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrivateRate;

  @NonNull
  public final SmartRefreshLayout refreshLayoutPrivate;

  @NonNull
  public final TextView tvNodataPrivate;

  @NonNull
  public final TextView tvPrivateCount;

  /**
   * The arguments follow the same order as the lookups in bind.
   */
  private ActivityPrivateRateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPrivateRate,
      @NonNull SmartRefreshLayout refreshLayoutPrivate, @NonNull TextView tvNodataPrivate,
      @NonNull TextView tvPrivateCount) {
    this.rootView = rootView;
    this.recyclerPrivateRate = recyclerPrivateRate;
    this.refreshLayoutPrivate = refreshLayoutPrivate;
    this.tvNodataPrivate = tvNodataPrivate;
    this.tvPrivateCount = tvPrivateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent, when given, is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_private_rate, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateRateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw below, and id keeps the last ID assigned, which is the
    // one that failed.
    missingId: {
      id = R.id.recycler_private_rate;
      RecyclerView recyclerPrivateRate = rootView.findViewById(id);
      if (recyclerPrivateRate == null) {
        break missingId;
      }

      id = R.id.refreshLayout_private;
      SmartRefreshLayout refreshLayoutPrivate = rootView.findViewById(id);
      if (refreshLayoutPrivate == null) {
        break missingId;
      }

      id = R.id.tv_nodata_private;
      TextView tvNodataPrivate = rootView.findViewById(id);
      if (tvNodataPrivate == null) {
        break missingId;
      }

      id = R.id.tv_private_count;
      TextView tvPrivateCount = rootView.findViewById(id);
      if (tvPrivateCount == null) {
        break missingId;
      }

      return new ActivityPrivateRateBinding((LinearLayout) rootView, recyclerPrivateRate,
          refreshLayoutPrivate, tvNodataPrivate, tvPrivateCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to seven views of the include_layout_shoplist layout, whose root must be
 * a LinearLayout. inflate builds the tree from that layout and passes its root to bind; bind finds
 * each view by id in declared order and throws on the first one missing, so a binding exists only
 * when all seven were found.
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

public final class IncludeLayoutShoplistBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; unlike the public fields, it is not looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrShopFilter;

  @NonNull
  public final RecyclerView recyclerNearbyStores;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNearByDistance;

  @NonNull
  public final TextView tvNearByIndustry;

  @NonNull
  public final TextView tvNearByRate;

  @NonNull
  public final TextView tvNoDataHint;

  private IncludeLayoutShoplistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrShopFilter, @NonNull RecyclerView recyclerNearbyStores,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNearByDistance,
      @NonNull TextView tvNearByIndustry, @NonNull TextView tvNearByRate,
      @NonNull TextView tvNoDataHint) {
    this.rootView = rootView;
    this.lnrShopFilter = lnrShopFilter;
    this.recyclerNearbyStores = recyclerNearbyStores;
    this.refreshLayout = refreshLayout;
    this.tvNearByDistance = tvNearByDistance;
    this.tvNearByIndustry = tvNearByIndustry;
    this.tvNearByRate = tvNearByRate;
    this.tvNoDataHint = tvNoDataHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's own root, which bind needs; attaching
    // happens next, and a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_layout_shoplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutShoplistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lnr_shop_filter;
      LinearLayout lnrShopFilter = rootView.findViewById(id);
      if (lnrShopFilter == null) {
        break missingId;
      }

      id = R.id.recycler_nearby_stores;
      RecyclerView recyclerNearbyStores = rootView.findViewById(id);
      if (recyclerNearbyStores == null) {
        // Example: if recycler_nearby_stores is missing, lnrShopFilter has already been found, the
        // break leaves id at the recycler's id, and no later lookup runs.
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found by id like the rest; bind does not check that recyclerNearbyStores sits inside this
      // refresh layout.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_nearBy_distance;
      TextView tvNearByDistance = rootView.findViewById(id);
      if (tvNearByDistance == null) {
        break missingId;
      }

      id = R.id.tv_nearBy_industry;
      TextView tvNearByIndustry = rootView.findViewById(id);
      if (tvNearByIndustry == null) {
        break missingId;
      }

      id = R.id.tv_nearBy_rate;
      TextView tvNearByRate = rootView.findViewById(id);
      if (tvNearByRate == null) {
        break missingId;
      }

      id = R.id.tvNoDataHint;
      TextView tvNoDataHint = rootView.findViewById(id);
      if (tvNoDataHint == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing view is reported
      // before a root of the wrong class can throw ClassCastException.
      return new IncludeLayoutShoplistBinding((LinearLayout) rootView, lnrShopFilter,
          recyclerNearbyStores, refreshLayout, tvNearByDistance, tvNearByIndustry, tvNearByRate,
          tvNoDataHint);
    }
    // With no view carrying tv_nearBy_rate, the resource name read here is
    // "com.galretec.merchant:id/tv_nearBy_rate", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

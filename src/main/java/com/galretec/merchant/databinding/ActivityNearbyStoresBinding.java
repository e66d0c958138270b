/*
 * Gives typed access to the activity_nearby_stores layout: a filter LinearLayout, a RecyclerView,
 * a SmartRefreshLayout and four TextViews under a LinearLayout root. Both inflate methods delegate
 * to bind, which checks seven ids in order. bind either passes all the views to the private
 * constructor or throws a NullPointerException naming the first missing one. getRoot returns the
 * same root that bind received, so the fields always refer to views inside that tree.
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

public final class ActivityNearbyStoresBinding implements ViewBinding {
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

  private ActivityNearbyStoresBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNearbyStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the container's layout params and leaves
    // the add to the explicit step below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nearby_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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
        break missingId;
      }

      // The result of findViewById is assigned to the declared SmartRefreshLayout type. A view of
      // another class under this id therefore throws ClassCastException rather than reaching the
      // null check.
      id = R.id.refreshLayout;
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

      // This is the last required lookup. A layout missing only tvNoDataHint still fails here,
      // after the six earlier views were found.
      id = R.id.tvNoDataHint;
      TextView tvNoDataHint = rootView.findViewById(id);
      if (tvNoDataHint == null) {
        break missingId;
      }

      return new ActivityNearbyStoresBinding((LinearLayout) rootView, lnrShopFilter,
          recyclerNearbyStores, refreshLayout, tvNearByDistance, tvNearByIndustry, tvNearByRate,
          tvNoDataHint);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

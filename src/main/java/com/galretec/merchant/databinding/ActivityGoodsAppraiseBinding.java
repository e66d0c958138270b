/*
 * Holds direct references into the tree inflated from R.layout.activity_goods_appraise: a
 * LinearLayout root holding two RecyclerViews and a SmartRefreshLayout, all exposed as final
 * fields. inflate inflates the layout detached, attaches it if asked, then hands the root to bind.
 * bind resolves the three children by id in a fixed order and throws on the first missing one.
 * Each inflate call inflates a new view tree and returns a separate binding over it.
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

public final class ActivityGoodsAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAppraiseCategory;

  @NonNull
  public final RecyclerView recyclerAppraiseList;

  /**
   * bind checks only that this id exists somewhere under the root; it does not check where the
   * RecyclerViews sit relative to it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutAppraiseList;

  private ActivityGoodsAppraiseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAppraiseCategory, @NonNull RecyclerView recyclerAppraiseList,
      @NonNull SmartRefreshLayout refreshLayoutAppraiseList) {
    this.rootView = rootView;
    this.recyclerAppraiseCategory = recyclerAppraiseCategory;
    this.recyclerAppraiseList = recyclerAppraiseList;
    this.refreshLayoutAppraiseList = refreshLayoutAppraiseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as the layout root rather than parent; bind needs that
    // view to cast it to LinearLayout. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAppraiseBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // Lookups run category list, then appraise list, then refresh layout. For example, if only
    // refreshLayout_appraise_list is absent, both RecyclerView lookups succeed first and the
    // message names the refresh layout.
    missingId: {
      id = R.id.recycler_appraise_category;
      RecyclerView recyclerAppraiseCategory = rootView.findViewById(id);
      if (recyclerAppraiseCategory == null) {
        break missingId;
      }

      id = R.id.recycler_appraise_list;
      RecyclerView recyclerAppraiseList = rootView.findViewById(id);
      if (recyclerAppraiseList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_appraise_list;
      SmartRefreshLayout refreshLayoutAppraiseList = rootView.findViewById(id);
      if (refreshLayoutAppraiseList == null) {
        break missingId;
      }

      return new ActivityGoodsAppraiseBinding((LinearLayout) rootView, recyclerAppraiseCategory,
          recyclerAppraiseList, refreshLayoutAppraiseList);
    }
    // id still holds the failed lookup when control arrives here; its resource name becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

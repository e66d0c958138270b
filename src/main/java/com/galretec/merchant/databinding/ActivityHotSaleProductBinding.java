/*
 * Wraps the views of the activity_hot_sale_product layout, rooted at a LinearLayout: a Banner, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate loads the layout, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the four children by id in order
 * and fails fast on the first one absent.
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
import com.youth.banner.Banner;

public final class ActivityHotSaleProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerGoodsHot;

  @NonNull
  public final RecyclerView recyclerGoodsHot;

  @NonNull
  public final SmartRefreshLayout refreshLayoutGoodsHot;

  @NonNull
  public final TextView tvHotScale;

  private ActivityHotSaleProductBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerGoodsHot, @NonNull RecyclerView recyclerGoodsHot,
      @NonNull SmartRefreshLayout refreshLayoutGoodsHot, @NonNull TextView tvHotScale) {
    this.rootView = rootView;
    this.bannerGoodsHot = bannerGoodsHot;
    this.recyclerGoodsHot = recyclerGoodsHot;
    this.refreshLayoutGoodsHot = refreshLayoutGoodsHot;
    this.tvHotScale = tvHotScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSaleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSaleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with the parent supplied keeps the parent's layout params for the
    // root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hot_sale_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSaleProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any of the four lookups leaves id set to that view's resource id and
    // jumps past the return to the error path.
    missingId: {
      id = R.id.banner_goods_hot;
      Banner bannerGoodsHot = rootView.findViewById(id);
      if (bannerGoodsHot == null) {
        break missingId;
      }

      id = R.id.recycler_goods_hot;
      RecyclerView recyclerGoodsHot = rootView.findViewById(id);
      if (recyclerGoodsHot == null) {
        break missingId;
      }

      id = R.id.refreshLayout_goods_hot;
      SmartRefreshLayout refreshLayoutGoodsHot = rootView.findViewById(id);
      if (refreshLayoutGoodsHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_scale;
      TextView tvHotScale = rootView.findViewById(id);
      if (tvHotScale == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException,
      // after all four children were found.
      return new ActivityHotSaleProductBinding((LinearLayout) rootView, bannerGoodsHot,
          recyclerGoodsHot, refreshLayoutGoodsHot, tvHotScale);
    }
    // Converts the id into its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

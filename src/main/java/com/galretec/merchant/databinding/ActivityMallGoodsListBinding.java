/*
 * Gives typed access to the views of the activity_mall_goods_list layout: eighteen children under
 * a LinearLayout root. They are five ImageViews, four TextViews, three RadioButtons and a
 * RadioGroup, a RecyclerView, a SmartRefreshLayout, one LinearLayout and two RelativeLayouts.
 * inflate builds the tree and hands its root to bind. bind resolves every child by id in a fixed
 * order and stops at the first absent one, throwing with its resource name; otherwise it passes
 * them all to the private constructor. The instance holds only these final references plus the
 * root that getRoot returns.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMallGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAllIndicator;

  @NonNull
  public final ImageView imgPriceIndicator;

  @NonNull
  public final ImageView imgPriceSort;

  @NonNull
  public final ImageView imgSaleIndicator;

  @NonNull
  public final ImageView imgSaleSort;

  @NonNull
  public final LinearLayout linearAllSort;

  /**
   * Typed as RelativeLayout, as is linearSaleSort; of the fields whose names start with linear,
   * only linearAllSort is a LinearLayout, so callers must not cast these two to LinearLayout.
   */
  @NonNull
  public final RelativeLayout linearPriceSale;

  @NonNull
  public final RelativeLayout linearSaleSort;

  /**
   * Each RadioButton is found directly from the root, wherever it sits in the tree, rather than
   * through rgGoodsName.
   */
  @NonNull
  public final RadioButton rbGoodsAll;

  @NonNull
  public final RadioButton rbGoodsPrice;

  @NonNull
  public final RadioButton rbGoodsSale;

  /**
   * R.id.recycler_all_goods is also used by the goods detail binding; ids are app-wide constants,
   * and each bind searches only the tree it is given, so the two do not collide.
   */
  @NonNull
  public final RecyclerView recyclerAllGoods;

  @NonNull
  public final SmartRefreshLayout refreshLayoutGoods;

  @NonNull
  public final RadioGroup rgGoodsName;

  @NonNull
  public final TextView tvAllSort;

  @NonNull
  public final TextView tvNodataAlert;

  @NonNull
  public final TextView tvPriceSort;

  @NonNull
  public final TextView tvSaleSort;

  /**
   * Private, and called only from bind after all eighteen lookups succeed; parameters follow field
   * order, and with five ImageViews and four TextViews a swapped argument would still compile.
   */
  private ActivityMallGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAllIndicator, @NonNull ImageView imgPriceIndicator,
      @NonNull ImageView imgPriceSort, @NonNull ImageView imgSaleIndicator,
      @NonNull ImageView imgSaleSort, @NonNull LinearLayout linearAllSort,
      @NonNull RelativeLayout linearPriceSale, @NonNull RelativeLayout linearSaleSort,
      @NonNull RadioButton rbGoodsAll, @NonNull RadioButton rbGoodsPrice,
      @NonNull RadioButton rbGoodsSale, @NonNull RecyclerView recyclerAllGoods,
      @NonNull SmartRefreshLayout refreshLayoutGoods, @NonNull RadioGroup rgGoodsName,
      @NonNull TextView tvAllSort, @NonNull TextView tvNodataAlert, @NonNull TextView tvPriceSort,
      @NonNull TextView tvSaleSort) {
    this.rootView = rootView;
    this.imgAllIndicator = imgAllIndicator;
    this.imgPriceIndicator = imgPriceIndicator;
    this.imgPriceSort = imgPriceSort;
    this.imgSaleIndicator = imgSaleIndicator;
    this.imgSaleSort = imgSaleSort;
    this.linearAllSort = linearAllSort;
    this.linearPriceSale = linearPriceSale;
    this.linearSaleSort = linearSaleSort;
    this.rbGoodsAll = rbGoodsAll;
    this.rbGoodsPrice = rbGoodsPrice;
    this.rbGoodsSale = rbGoodsSale;
    this.recyclerAllGoods = recyclerAllGoods;
    this.refreshLayoutGoods = refreshLayoutGoods;
    this.rgGoodsName = rgGoodsName;
    this.tvAllSort = tvAllSort;
    this.tvNodataAlert = tvNodataAlert;
    this.tvPriceSort = tvPriceSort;
    this.tvSaleSort = tvSaleSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation; the attach is done by hand so the
    // returned root is the inflated view, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null leaves the block with id naming that view, so a
    // layout missing several ids reports only the earliest one.
    missingId: {
      id = R.id.img_all_indicator;
      ImageView imgAllIndicator = (ImageView) rootView.findViewById(id);
      if (imgAllIndicator == null) {
        break missingId;
      }

      id = R.id.img_price_indicator;
      ImageView imgPriceIndicator = (ImageView) rootView.findViewById(id);
      if (imgPriceIndicator == null) {
        break missingId;
      }

      id = R.id.img_price_sort;
      ImageView imgPriceSort = (ImageView) rootView.findViewById(id);
      if (imgPriceSort == null) {
        break missingId;
      }

      id = R.id.img_sale_indicator;
      ImageView imgSaleIndicator = (ImageView) rootView.findViewById(id);
      if (imgSaleIndicator == null) {
        break missingId;
      }

      id = R.id.img_sale_sort;
      ImageView imgSaleSort = (ImageView) rootView.findViewById(id);
      if (imgSaleSort == null) {
        break missingId;
      }

      id = R.id.linear_all_sort;
      LinearLayout linearAllSort = (LinearLayout) rootView.findViewById(id);
      if (linearAllSort == null) {
        break missingId;
      }

      id = R.id.linear_price_sale;
      RelativeLayout linearPriceSale = (RelativeLayout) rootView.findViewById(id);
      if (linearPriceSale == null) {
        break missingId;
      }

      id = R.id.linear_sale_sort;
      RelativeLayout linearSaleSort = (RelativeLayout) rootView.findViewById(id);
      if (linearSaleSort == null) {
        break missingId;
      }

      id = R.id.rb_goods_all;
      RadioButton rbGoodsAll = (RadioButton) rootView.findViewById(id);
      if (rbGoodsAll == null) {
        break missingId;
      }

      id = R.id.rb_goods_price;
      RadioButton rbGoodsPrice = (RadioButton) rootView.findViewById(id);
      if (rbGoodsPrice == null) {
        break missingId;
      }

      id = R.id.rb_goods_sale;
      RadioButton rbGoodsSale = (RadioButton) rootView.findViewById(id);
      if (rbGoodsSale == null) {
        break missingId;
      }

      id = R.id.recycler_all_goods;
      RecyclerView recyclerAllGoods = (RecyclerView) rootView.findViewById(id);
      if (recyclerAllGoods == null) {
        break missingId;
      }

      id = R.id.refreshLayout_goods;
      // The cast requires a SmartRefreshLayout or a subclass under this id; any other type throws
      // ClassCastException instead of the missing-id error.
      SmartRefreshLayout refreshLayoutGoods = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutGoods == null) {
        break missingId;
      }

      id = R.id.rg_goods_name;
      RadioGroup rgGoodsName = (RadioGroup) rootView.findViewById(id);
      if (rgGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_all_sort;
      TextView tvAllSort = (TextView) rootView.findViewById(id);
      if (tvAllSort == null) {
        break missingId;
      }

      id = R.id.tv_nodata_alert;
      TextView tvNodataAlert = (TextView) rootView.findViewById(id);
      if (tvNodataAlert == null) {
        break missingId;
      }

      id = R.id.tv_price_sort;
      TextView tvPriceSort = (TextView) rootView.findViewById(id);
      if (tvPriceSort == null) {
        break missingId;
      }

      id = R.id.tv_sale_sort;
      TextView tvSaleSort = (TextView) rootView.findViewById(id);
      if (tvSaleSort == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-id
      // NullPointerException.
      return new ActivityMallGoodsListBinding((LinearLayout) rootView, imgAllIndicator,
          imgPriceIndicator, imgPriceSort, imgSaleIndicator, imgSaleSort, linearAllSort,
          linearPriceSale, linearSaleSort, rbGoodsAll, rbGoodsPrice, rbGoodsSale, recyclerAllGoods,
          refreshLayoutGoods, rgGoodsName, tvAllSort, tvNodataAlert, tvPriceSort, tvSaleSort);
    }
    // id holds the constant whose lookup failed; getResourceName gives its package:type/name form,
    // which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

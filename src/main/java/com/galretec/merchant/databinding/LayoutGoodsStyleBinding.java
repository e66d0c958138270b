/*
 * Wraps a layout whose root is a LinearLayout and gives typed, non-null access to twelve views
 * inside it: a button, an image, a LinearLayout, a RelativeLayout, a RecyclerView and seven text
 * views. Callers either use inflate, which inflates R.layout.layout_goods_style and hands the tree
 * to bind, or call bind on a tree they already hold. bind resolves every ID before the private
 * constructor runs, so a built instance never holds a null view, and a layout lacking any of them
 * makes bind throw instead.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class LayoutGoodsStyleBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to LinearLayout; getRoot returns it so a caller can
   * place the tree after inflating it detached.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmStyle;

  @NonNull
  public final TextView closePopup;

  @NonNull
  public final ImageView imgGoodsStyle;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final RecyclerView recyclerGoodsStyle;

  @NonNull
  public final RelativeLayout relativeTopStyle;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvBuyRealCount;

  @NonNull
  public final TextView tvGoodsMoneyStyle;

  @NonNull
  public final TextView tvGoodsNameStyle;

  @NonNull
  public final TextView tvGoodsStockCount;

  @NonNull
  public final TextView tvReduceCount;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutGoodsStyleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmStyle, @NonNull TextView closePopup,
      @NonNull ImageView imgGoodsStyle, @NonNull LinearLayout linearOption,
      @NonNull RecyclerView recyclerGoodsStyle, @NonNull RelativeLayout relativeTopStyle,
      @NonNull TextView tvAddCount, @NonNull TextView tvBuyRealCount,
      @NonNull TextView tvGoodsMoneyStyle, @NonNull TextView tvGoodsNameStyle,
      @NonNull TextView tvGoodsStockCount, @NonNull TextView tvReduceCount) {
    this.rootView = rootView;
    this.btnConfirmStyle = btnConfirmStyle;
    this.closePopup = closePopup;
    this.imgGoodsStyle = imgGoodsStyle;
    this.linearOption = linearOption;
    this.recyclerGoodsStyle = recyclerGoodsStyle;
    this.relativeTopStyle = relativeTopStyle;
    this.tvAddCount = tvAddCount;
    this.tvBuyRealCount = tvBuyRealCount;
    this.tvGoodsMoneyStyle = tvGoodsMoneyStyle;
    this.tvGoodsNameStyle = tvGoodsNameStyle;
    this.tvGoodsStockCount = tvGoodsStockCount;
    this.tvReduceCount = tvReduceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params;
   * use the three-argument form when the container is known.
   */
  @NonNull
  public static LayoutGoodsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but still passes parent, so LayoutInflater can build layout params
    // for the root from the parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_goods_style, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the view is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break, id still names the view that was
      // not found; reordering these steps changes which ID is reported when several are absent.
      id = R.id.btn_confirm_style;
      Button btnConfirmStyle = rootView.findViewById(id);
      if (btnConfirmStyle == null) {
        break missingId;
      }

      id = R.id.closePopup;
      TextView closePopup = rootView.findViewById(id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.img_goods_style;
      ImageView imgGoodsStyle = rootView.findViewById(id);
      if (imgGoodsStyle == null) {
        break missingId;
      }

      id = R.id.linear_option;
      LinearLayout linearOption = rootView.findViewById(id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.recycler_goods_style;
      RecyclerView recyclerGoodsStyle = rootView.findViewById(id);
      if (recyclerGoodsStyle == null) {
        break missingId;
      }

      id = R.id.relative_top_style;
      RelativeLayout relativeTopStyle = rootView.findViewById(id);
      if (relativeTopStyle == null) {
        break missingId;
      }

      id = R.id.tv_add_count;
      TextView tvAddCount = rootView.findViewById(id);
      if (tvAddCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_real_count;
      TextView tvBuyRealCount = rootView.findViewById(id);
      if (tvBuyRealCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_money_style;
      TextView tvGoodsMoneyStyle = rootView.findViewById(id);
      if (tvGoodsMoneyStyle == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_style;
      TextView tvGoodsNameStyle = rootView.findViewById(id);
      if (tvGoodsNameStyle == null) {
        break missingId;
      }

      id = R.id.tv_goods_stock_count;
      TextView tvGoodsStockCount = rootView.findViewById(id);
      if (tvGoodsStockCount == null) {
        break missingId;
      }

      id = R.id.tv_reduce_count;
      TextView tvReduceCount = rootView.findViewById(id);
      if (tvReduceCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutGoodsStyleBinding((LinearLayout) rootView, btnConfirmStyle, closePopup,
          imgGoodsStyle, linearOption, recyclerGoodsStyle, relativeTopStyle, tvAddCount,
          tvBuyRealCount, tvGoodsMoneyStyle, tvGoodsNameStyle, tvGoodsStockCount, tvReduceCount);
    }
    // getResourceName returns the package:type/entry form, so a missing close label would be
    // reported as com.galretec.merchant:id/closePopup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

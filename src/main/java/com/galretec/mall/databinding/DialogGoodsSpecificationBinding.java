/*
 * Binds the goods-specification dialog layout, which has a LinearLayout root and twelve child
 * views, including a rounded cover image, a list and several count and price texts. Callers either
 * inflate the layout or pass an existing root to bind. Both routes end in bind, which checks each
 * required child in a fixed order and either returns a fully populated object or throws naming the
 * first absent view. The constructor is private, so no instance exists with a null reference.
 */
package com.galretec.mall.databinding;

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

import com.galretec.mall.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogGoodsSpecificationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's final cast is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeTopStyle;

  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvInStockCount;

  @NonNull
  public final TextView tvRealBuyCount;

  @NonNull
  public final TextView tvReduceCount;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private DialogGoodsSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout linearOption,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeTopStyle,
      @NonNull RoundedImageView rivGoodsCover, @NonNull TextView tvAddCount,
      @NonNull TextView tvCoinPrice, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvInStockCount, @NonNull TextView tvRealBuyCount,
      @NonNull TextView tvReduceCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.linearOption = linearOption;
    this.recyclerView = recyclerView;
    this.relativeTopStyle = relativeTopStyle;
    this.rivGoodsCover = rivGoodsCover;
    this.tvAddCount = tvAddCount;
    this.tvCoinPrice = tvCoinPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvInStockCount = tvInStockCount;
    this.tvRealBuyCount = tvRealBuyCount;
    this.tvReduceCount = tvReduceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static DialogGoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so that the returned view is the
    // dialog root rather than the parent; parent is still used to create matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_goods_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any type other than LinearLayout passes the lookups but fails the cast in the return
   * with ClassCastException.
   */
  @NonNull
  public static DialogGoodsSpecificationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still identifies the failing view for
    // the message.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw; the first
    // null found ends the search.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource name is linear_option while the field is linearOption, so renaming the id in
      // the layout means changing this line and not the field.
      id = R.id.linear_option;
      LinearLayout linearOption = rootView.findViewById(id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Also a snake_case id, relative_top_style, mapped to the camelCase field.
      id = R.id.relative_top_style;
      RelativeLayout relativeTopStyle = rootView.findViewById(id);
      if (relativeTopStyle == null) {
        break missingId;
      }

      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvAddCount;
      TextView tvAddCount = rootView.findViewById(id);
      if (tvAddCount == null) {
        break missingId;
      }

      id = R.id.tvCoinPrice;
      TextView tvCoinPrice = rootView.findViewById(id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvInStockCount;
      TextView tvInStockCount = rootView.findViewById(id);
      if (tvInStockCount == null) {
        break missingId;
      }

      id = R.id.tvRealBuyCount;
      TextView tvRealBuyCount = rootView.findViewById(id);
      if (tvRealBuyCount == null) {
        break missingId;
      }

      id = R.id.tvReduceCount;
      TextView tvReduceCount = rootView.findViewById(id);
      if (tvReduceCount == null) {
        break missingId;
      }

      // Runs only after all twelve children were found.
      return new DialogGoodsSpecificationBinding((LinearLayout) rootView, btnConfirm, ivClose,
          linearOption, recyclerView, relativeTopStyle, rivGoodsCover, tvAddCount, tvCoinPrice,
          tvGoodsTitle, tvInStockCount, tvRealBuyCount, tvReduceCount);
    }
    // Resolves the numeric id to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

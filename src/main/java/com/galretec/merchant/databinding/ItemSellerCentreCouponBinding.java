/*
 * Binds a SwipeItemLayout root to a Button, a LinearLayout and five TextViews that bind finds
 * beneath it. inflate creates the tree, attaches it to the parent only when asked, and hands the
 * root to bind, which can also be used on a view inflated elsewhere. bind looks the seven views up
 * in a fixed order and throws a NullPointerException naming the first absent id. This means no
 * partly filled binding is returned.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.SwipeItemLayout;

public final class ItemSellerCentreCouponBinding implements ViewBinding {
  /**
   * Kept as the SwipeItemLayout type so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final Button btnItemCouponTransform;

  @NonNull
  public final LinearLayout lnrItemCouponMain;

  @NonNull
  public final TextView tvItemCouponAvailable;

  @NonNull
  public final TextView tvItemCouponLowest;

  @NonNull
  public final TextView tvItemCouponSale;

  @NonNull
  public final TextView tvItemCouponTitle;

  @NonNull
  public final TextView tvItemCouponVoucher;

  /**
   * Every argument is non-null, because bind jumps to the throw on any null lookup before reaching
   * this constructor.
   */
  private ItemSellerCentreCouponBinding(@NonNull SwipeItemLayout rootView,
      @NonNull Button btnItemCouponTransform, @NonNull LinearLayout lnrItemCouponMain,
      @NonNull TextView tvItemCouponAvailable, @NonNull TextView tvItemCouponLowest,
      @NonNull TextView tvItemCouponSale, @NonNull TextView tvItemCouponTitle,
      @NonNull TextView tvItemCouponVoucher) {
    this.rootView = rootView;
    this.btnItemCouponTransform = btnItemCouponTransform;
    this.lnrItemCouponMain = lnrItemCouponMain;
    this.tvItemCouponAvailable = tvItemCouponAvailable;
    this.tvItemCouponLowest = tvItemCouponLowest;
    this.tvItemCouponSale = tvItemCouponSale;
    this.tvItemCouponTitle = tvItemCouponTitle;
    this.tvItemCouponVoucher = tvItemCouponVoucher;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerCentreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerCentreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seller_centre_coupon, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerCentreCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records the id before searching, so leaving the label always carries the id of the
    // lookup that failed.
    missingId: {
      id = R.id.btn_item_coupon_transform;
      Button btnItemCouponTransform = rootView.findViewById(id);
      if (btnItemCouponTransform == null) {
        break missingId;
      }

      id = R.id.lnr_item_coupon_main;
      LinearLayout lnrItemCouponMain = rootView.findViewById(id);
      if (lnrItemCouponMain == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_available;
      TextView tvItemCouponAvailable = rootView.findViewById(id);
      if (tvItemCouponAvailable == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_lowest;
      TextView tvItemCouponLowest = rootView.findViewById(id);
      if (tvItemCouponLowest == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_sale;
      TextView tvItemCouponSale = rootView.findViewById(id);
      if (tvItemCouponSale == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_title;
      TextView tvItemCouponTitle = rootView.findViewById(id);
      if (tvItemCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_voucher;
      TextView tvItemCouponVoucher = rootView.findViewById(id);
      if (tvItemCouponVoucher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeItemLayout, even after all
      // seven lookups have passed.
      return new ItemSellerCentreCouponBinding((SwipeItemLayout) rootView, btnItemCouponTransform,
          lnrItemCouponMain, tvItemCouponAvailable, tvItemCouponLowest, tvItemCouponSale,
          tvItemCouponTitle, tvItemCouponVoucher);
    }
    // Example: if the button is absent, the first break fires with id holding its id, and the
    // other six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

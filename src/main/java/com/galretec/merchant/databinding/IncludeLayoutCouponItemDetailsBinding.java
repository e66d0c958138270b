/*
 * Wraps the coupon-details layout, whose root is a NestedScrollView, in an object with typed,
 * final references to its thirteen child views that have IDs. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves every child once, up front. It either returns a fully populated
 * binding or throws, so code holding a binding never has to null-check its fields.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutCouponItemDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed as NestedScrollView
   * because bind casts the view it receives to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind requires the view under iv_coupon_details_qr to be an ImageView or a subclass, since the
   * generic findViewById result is cast when it is assigned.
   */
  @NonNull
  public final ImageView ivCouponDetailsQr;

  @NonNull
  public final LinearLayout lnrCouponDetailsQrInfo;

  @NonNull
  public final LinearLayout lnrItemMyCouponMoney;

  @NonNull
  public final TextView tvCouponDetailsGuide;

  @NonNull
  public final TextView tvCouponDetailsInstruct;

  @NonNull
  public final TextView tvCouponDetailsMoney;

  @NonNull
  public final TextView tvCouponDetailsOrderMoney;

  @NonNull
  public final TextView tvCouponDetailsQr;

  @NonNull
  public final TextView tvCouponDetailsSalePrice;

  @NonNull
  public final TextView tvCouponDetailsState;

  @NonNull
  public final TextView tvCouponDetailsTitle;

  @NonNull
  public final TextView tvCouponDetailsValidate;

  @NonNull
  public final TextView tvCouponDetailsWarn;

  private IncludeLayoutCouponItemDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCouponDetailsQr, @NonNull LinearLayout lnrCouponDetailsQrInfo,
      @NonNull LinearLayout lnrItemMyCouponMoney, @NonNull TextView tvCouponDetailsGuide,
      @NonNull TextView tvCouponDetailsInstruct, @NonNull TextView tvCouponDetailsMoney,
      @NonNull TextView tvCouponDetailsOrderMoney, @NonNull TextView tvCouponDetailsQr,
      @NonNull TextView tvCouponDetailsSalePrice, @NonNull TextView tvCouponDetailsState,
      @NonNull TextView tvCouponDetailsTitle, @NonNull TextView tvCouponDetailsValidate,
      @NonNull TextView tvCouponDetailsWarn) {
    this.rootView = rootView;
    this.ivCouponDetailsQr = ivCouponDetailsQr;
    this.lnrCouponDetailsQrInfo = lnrCouponDetailsQrInfo;
    this.lnrItemMyCouponMoney = lnrItemMyCouponMoney;
    this.tvCouponDetailsGuide = tvCouponDetailsGuide;
    this.tvCouponDetailsInstruct = tvCouponDetailsInstruct;
    this.tvCouponDetailsMoney = tvCouponDetailsMoney;
    this.tvCouponDetailsOrderMoney = tvCouponDetailsOrderMoney;
    this.tvCouponDetailsQr = tvCouponDetailsQr;
    this.tvCouponDetailsSalePrice = tvCouponDetailsSalePrice;
    this.tvCouponDetailsState = tvCouponDetailsState;
    this.tvCouponDetailsTitle = tvCouponDetailsTitle;
    this.tvCouponDetailsValidate = tvCouponDetailsValidate;
    this.tvCouponDetailsWarn = tvCouponDetailsWarn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind, so adding it to a hierarchy shows every view
    // this binding references.
    return rootView;
  }

  @NonNull
  public static IncludeLayoutCouponItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutCouponItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent is used only to build layout params for
    // the root. Attaching separately below keeps root as the layout's own root rather than the
    // parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.include_layout_coupon_item_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutCouponItemDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID just searched; falling through to the return means every view was found.
    missingId: {
      // id is set before each lookup. For example, if tv_coupon_details_money is absent, id equals
      // R.id.tv_coupon_details_money at the break, and the message names that ID rather than an
      // earlier one.
      id = R.id.iv_coupon_details_qr;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth inside the scroll view.
      ImageView ivCouponDetailsQr = rootView.findViewById(id);
      if (ivCouponDetailsQr == null) {
        break missingId;
      }

      id = R.id.lnr_coupon_details_qrInfo;
      LinearLayout lnrCouponDetailsQrInfo = rootView.findViewById(id);
      if (lnrCouponDetailsQrInfo == null) {
        break missingId;
      }

      id = R.id.lnr_item_myCoupon_money;
      LinearLayout lnrItemMyCouponMoney = rootView.findViewById(id);
      if (lnrItemMyCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_guide;
      TextView tvCouponDetailsGuide = rootView.findViewById(id);
      if (tvCouponDetailsGuide == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_instruct;
      TextView tvCouponDetailsInstruct = rootView.findViewById(id);
      if (tvCouponDetailsInstruct == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_money;
      TextView tvCouponDetailsMoney = rootView.findViewById(id);
      if (tvCouponDetailsMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_orderMoney;
      TextView tvCouponDetailsOrderMoney = rootView.findViewById(id);
      if (tvCouponDetailsOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_qr;
      TextView tvCouponDetailsQr = rootView.findViewById(id);
      if (tvCouponDetailsQr == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_salePrice;
      TextView tvCouponDetailsSalePrice = rootView.findViewById(id);
      if (tvCouponDetailsSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_state;
      TextView tvCouponDetailsState = rootView.findViewById(id);
      if (tvCouponDetailsState == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_title;
      TextView tvCouponDetailsTitle = rootView.findViewById(id);
      if (tvCouponDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_validate;
      TextView tvCouponDetailsValidate = rootView.findViewById(id);
      if (tvCouponDetailsValidate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_details_warn;
      TextView tvCouponDetailsWarn = rootView.findViewById(id);
      if (tvCouponDetailsWarn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child ID is present.
      return new IncludeLayoutCouponItemDetailsBinding((NestedScrollView) rootView, ivCouponDetailsQr,
          lnrCouponDetailsQrInfo, lnrItemMyCouponMoney, tvCouponDetailsGuide, tvCouponDetailsInstruct,
          tvCouponDetailsMoney, tvCouponDetailsOrderMoney, tvCouponDetailsQr, tvCouponDetailsSalePrice,
          tvCouponDetailsState, tvCouponDetailsTitle, tvCouponDetailsValidate, tvCouponDetailsWarn);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tv_coupon_details_warn prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

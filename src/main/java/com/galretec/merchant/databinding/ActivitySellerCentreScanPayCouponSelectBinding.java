/*
 * Wraps the coupon-selection layout and gives callers typed references to five of its child views.
 * Both inflate overloads inflate the layout without attaching it, then hand it to bind. bind can
 * also be called directly on a view that already exists. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, so any instance it returns has a non-null value
 * in every field.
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

public final class ActivitySellerCentreScanPayCouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnScanPayCouponSelFinish;

  @NonNull
  public final LinearLayout lnrScanPayCouponSelShow;

  @NonNull
  public final RecyclerView recyclerScanPayCouponSel;

  @NonNull
  public final TextView tvScanPayCouponSelCount;

  @NonNull
  public final TextView tvScanPayCouponSelMoney;

  private ActivitySellerCentreScanPayCouponSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnScanPayCouponSelFinish, @NonNull LinearLayout lnrScanPayCouponSelShow,
      @NonNull RecyclerView recyclerScanPayCouponSel, @NonNull TextView tvScanPayCouponSelCount,
      @NonNull TextView tvScanPayCouponSelMoney) {
    this.rootView = rootView;
    this.btnScanPayCouponSelFinish = btnScanPayCouponSelFinish;
    this.lnrScanPayCouponSelShow = lnrScanPayCouponSelShow;
    this.recyclerScanPayCouponSel = recyclerScanPayCouponSel;
    this.tvScanPayCouponSelCount = tvScanPayCouponSelCount;
    this.tvScanPayCouponSelMoney = tvScanPayCouponSelMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreScanPayCouponSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreScanPayCouponSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters and root is the inflated layout itself rather than the parent. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_seller_centre_scan_pay_coupon_select, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable mark. The
    // one-argument overload passes null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreScanPayCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it, and id still
    // holds the id that was not found. The block is left only by return or by break.
    missingId: {
      id = R.id.btn_scanPay_couponSelFinish;
      TextView btnScanPayCouponSelFinish = rootView.findViewById(id);
      if (btnScanPayCouponSelFinish == null) {
        break missingId;
      }

      id = R.id.lnr_scanPay_couponSelShow;
      LinearLayout lnrScanPayCouponSelShow = rootView.findViewById(id);
      if (lnrScanPayCouponSelShow == null) {
        break missingId;
      }

      id = R.id.recycler_scanPay_couponSel;
      RecyclerView recyclerScanPayCouponSel = rootView.findViewById(id);
      if (recyclerScanPayCouponSel == null) {
        break missingId;
      }

      id = R.id.tv_scanPay_couponSelCount;
      TextView tvScanPayCouponSelCount = rootView.findViewById(id);
      if (tvScanPayCouponSelCount == null) {
        break missingId;
      }

      id = R.id.tv_scanPay_couponSelMoney;
      TextView tvScanPayCouponSelMoney = rootView.findViewById(id);
      if (tvScanPayCouponSelMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivitySellerCentreScanPayCouponSelectBinding((LinearLayout) rootView,
          btnScanPayCouponSelFinish, lnrScanPayCouponSelShow, recyclerScanPayCouponSel,
          tvScanPayCouponSelCount, tvScanPayCouponSelMoney);
    }
    // Converts the failing id to its resource name, so the message names the absent view. For
    // example, if only the last lookup fails, it names R.id.tv_scanPay_couponSelMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

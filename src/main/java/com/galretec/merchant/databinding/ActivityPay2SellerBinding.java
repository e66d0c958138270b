/*
 * Binds the activity_pay2_seller layout and exposes its pay button, CircleImageView portrait,
 * three LinearLayout rows and six text views as final fields. inflate always inflates without
 * attaching, adds the root to parent only when asked, and then calls bind. bind resolves the
 * eleven children in field order and stops at the first missing one, turning its id into a
 * resource name for the NullPointerException message. The root must be a LinearLayout. Fields are
 * assigned once in the private constructor, so a binding always refers to the tree it was built
 * from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPay2SellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay2SellerPayCertain;

  /**
   * The portrait is typed as the de.hdodenhof CircleImageView, so the view under this id must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivPay2SellerPortrait;

  /**
   * These three LinearLayout fields are children found by id, separate from rootView even though
   * they share its type.
   */
  @NonNull
  public final LinearLayout lnrPay2SellerBalance;

  @NonNull
  public final LinearLayout lnrPay2SellerCheap;

  @NonNull
  public final LinearLayout lnrPay2SellerOrderMoney;

  @NonNull
  public final TextView tvPay2SellerBalance;

  @NonNull
  public final TextView tvPay2SellerBuckleCoinRate;

  @NonNull
  public final TextView tvPay2SellerCheap;

  @NonNull
  public final TextView tvPay2SellerName;

  @NonNull
  public final TextView tvPay2SellerOrderMoney;

  @NonNull
  public final TextView tvPay2SellerRealAmount;

  private ActivityPay2SellerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay2SellerPayCertain, @NonNull CircleImageView ivPay2SellerPortrait,
      @NonNull LinearLayout lnrPay2SellerBalance, @NonNull LinearLayout lnrPay2SellerCheap,
      @NonNull LinearLayout lnrPay2SellerOrderMoney, @NonNull TextView tvPay2SellerBalance,
      @NonNull TextView tvPay2SellerBuckleCoinRate, @NonNull TextView tvPay2SellerCheap,
      @NonNull TextView tvPay2SellerName, @NonNull TextView tvPay2SellerOrderMoney,
      @NonNull TextView tvPay2SellerRealAmount) {
    this.rootView = rootView;
    this.btnPay2SellerPayCertain = btnPay2SellerPayCertain;
    this.ivPay2SellerPortrait = ivPay2SellerPortrait;
    this.lnrPay2SellerBalance = lnrPay2SellerBalance;
    this.lnrPay2SellerCheap = lnrPay2SellerCheap;
    this.lnrPay2SellerOrderMoney = lnrPay2SellerOrderMoney;
    this.tvPay2SellerBalance = tvPay2SellerBalance;
    this.tvPay2SellerBuckleCoinRate = tvPay2SellerBuckleCoinRate;
    this.tvPay2SellerCheap = tvPay2SellerCheap;
    this.tvPay2SellerName = tvPay2SellerName;
    this.tvPay2SellerOrderMoney = tvPay2SellerOrderMoney;
    this.tvPay2SellerRealAmount = tvPay2SellerRealAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPay2SellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay2SellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when parent is given;
    // parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_pay2_seller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay2SellerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before the lookup, so at a break id names the view that failed. If
    // tv_pay2Seller_name is missing, the seven views above it are found and discarded, and the
    // exception names tv_pay2Seller_name.
    missingId: {
      id = R.id.btn_pay2Seller_payCertain;
      Button btnPay2SellerPayCertain = rootView.findViewById(id);
      if (btnPay2SellerPayCertain == null) {
        break missingId;
      }

      id = R.id.iv_pay2Seller_portrait;
      CircleImageView ivPay2SellerPortrait = rootView.findViewById(id);
      if (ivPay2SellerPortrait == null) {
        break missingId;
      }

      id = R.id.lnr_pay2Seller_balance;
      LinearLayout lnrPay2SellerBalance = rootView.findViewById(id);
      if (lnrPay2SellerBalance == null) {
        break missingId;
      }

      id = R.id.lnr_pay2Seller_cheap;
      LinearLayout lnrPay2SellerCheap = rootView.findViewById(id);
      if (lnrPay2SellerCheap == null) {
        break missingId;
      }

      id = R.id.lnr_pay2Seller_orderMoney;
      LinearLayout lnrPay2SellerOrderMoney = rootView.findViewById(id);
      if (lnrPay2SellerOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_balance;
      TextView tvPay2SellerBalance = rootView.findViewById(id);
      if (tvPay2SellerBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_buckleCoinRate;
      TextView tvPay2SellerBuckleCoinRate = rootView.findViewById(id);
      if (tvPay2SellerBuckleCoinRate == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_cheap;
      TextView tvPay2SellerCheap = rootView.findViewById(id);
      if (tvPay2SellerCheap == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_name;
      TextView tvPay2SellerName = rootView.findViewById(id);
      if (tvPay2SellerName == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_orderMoney;
      TextView tvPay2SellerOrderMoney = rootView.findViewById(id);
      if (tvPay2SellerOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_realAmount;
      TextView tvPay2SellerRealAmount = rootView.findViewById(id);
      if (tvPay2SellerRealAmount == null) {
        break missingId;
      }

      // All eleven lookups returned non-null. The cast to LinearLayout runs only here, after every
      // child has been found.
      return new ActivityPay2SellerBinding((LinearLayout) rootView, btnPay2SellerPayCertain,
          ivPay2SellerPortrait, lnrPay2SellerBalance, lnrPay2SellerCheap, lnrPay2SellerOrderMoney,
          tvPay2SellerBalance, tvPay2SellerBuckleCoinRate, tvPay2SellerCheap, tvPay2SellerName,
          tvPay2SellerOrderMoney, tvPay2SellerRealAmount);
    }
    // getResourceName returns the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

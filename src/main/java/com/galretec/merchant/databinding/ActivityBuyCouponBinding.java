/*
 * Inflates the activity_buy_coupon layout and holds typed references to its views, so callers can
 * reach them without doing their own lookups. Both inflate methods end in bind. bind looks up each
 * required id in the inflated tree in a fixed order and builds the instance through the private
 * constructor only when every lookup succeeds. A missing id stops binding with a
 * NullPointerException that names it, so a returned object has every public view field non-null.
 * The root LinearLayout is both what getRoot returns and the value of lnrBuyCoupon.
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

public final class ActivityBuyCouponBinding implements ViewBinding {
  /**
   * Holds the same object as lnrBuyCoupon, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyCouponPay;

  /**
   * Not found by id: bind casts the root view itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout lnrBuyCoupon;

  @NonNull
  public final LinearLayout lnrBuyCouponPay;

  @NonNull
  public final TextView tvBuyCouponAdd;

  @NonNull
  public final TextView tvBuyCouponCount;

  @NonNull
  public final TextView tvBuyCouponMinus;

  @NonNull
  public final TextView tvBuyCouponMoney;

  @NonNull
  public final TextView tvBuyCouponOrderMoney;

  @NonNull
  public final TextView tvBuyCouponPayMethod;

  @NonNull
  public final TextView tvBuyCouponSalePrice;

  @NonNull
  public final TextView tvBuyCouponSum;

  @NonNull
  public final TextView tvBuyCouponTitle;

  @NonNull
  public final TextView tvBuyCouponValid;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after all its lookups have found a view.
   */
  private ActivityBuyCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyCouponPay,
      @NonNull LinearLayout lnrBuyCoupon, @NonNull LinearLayout lnrBuyCouponPay,
      @NonNull TextView tvBuyCouponAdd, @NonNull TextView tvBuyCouponCount,
      @NonNull TextView tvBuyCouponMinus, @NonNull TextView tvBuyCouponMoney,
      @NonNull TextView tvBuyCouponOrderMoney, @NonNull TextView tvBuyCouponPayMethod,
      @NonNull TextView tvBuyCouponSalePrice, @NonNull TextView tvBuyCouponSum,
      @NonNull TextView tvBuyCouponTitle, @NonNull TextView tvBuyCouponValid) {
    this.rootView = rootView;
    this.btnBuyCouponPay = btnBuyCouponPay;
    this.lnrBuyCoupon = lnrBuyCoupon;
    this.lnrBuyCouponPay = lnrBuyCouponPay;
    this.tvBuyCouponAdd = tvBuyCouponAdd;
    this.tvBuyCouponCount = tvBuyCouponCount;
    this.tvBuyCouponMinus = tvBuyCouponMinus;
    this.tvBuyCouponMoney = tvBuyCouponMoney;
    this.tvBuyCouponOrderMoney = tvBuyCouponOrderMoney;
    this.tvBuyCouponPayMethod = tvBuyCouponPayMethod;
    this.tvBuyCouponSalePrice = tvBuyCouponSalePrice;
    this.tvBuyCouponSum = tvBuyCouponSum;
    this.tvBuyCouponTitle = tvBuyCouponTitle;
    this.tvBuyCouponValid = tvBuyCouponValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it. Passing false
    // keeps the returned view the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_buy_coupon, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate always passes
    // false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCouponBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // Each step stores the id in id before calling findViewById, so when a lookup returns null, id
    // still holds exactly the one that failed.
    missingId: {
      id = R.id.btn_buyCoupon_pay;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      Button btnBuyCouponPay = rootView.findViewById(id);
      if (btnBuyCouponPay == null) {
        break missingId;
      }

      // No lookup and no change to id: if rootView is not a LinearLayout, this cast throws
      // ClassCastException, and it does so only after the button lookup above has succeeded.
      LinearLayout lnrBuyCoupon = (LinearLayout) rootView;

      id = R.id.lnr_buyCoupon_pay;
      LinearLayout lnrBuyCouponPay = rootView.findViewById(id);
      if (lnrBuyCouponPay == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_add;
      TextView tvBuyCouponAdd = rootView.findViewById(id);
      if (tvBuyCouponAdd == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_count;
      TextView tvBuyCouponCount = rootView.findViewById(id);
      if (tvBuyCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_minus;
      TextView tvBuyCouponMinus = rootView.findViewById(id);
      if (tvBuyCouponMinus == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_money;
      TextView tvBuyCouponMoney = rootView.findViewById(id);
      if (tvBuyCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_orderMoney;
      TextView tvBuyCouponOrderMoney = rootView.findViewById(id);
      if (tvBuyCouponOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_payMethod;
      TextView tvBuyCouponPayMethod = rootView.findViewById(id);
      if (tvBuyCouponPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_salePrice;
      TextView tvBuyCouponSalePrice = rootView.findViewById(id);
      if (tvBuyCouponSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_sum;
      TextView tvBuyCouponSum = rootView.findViewById(id);
      if (tvBuyCouponSum == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_title;
      TextView tvBuyCouponTitle = rootView.findViewById(id);
      if (tvBuyCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_buyCoupon_valid;
      TextView tvBuyCouponValid = rootView.findViewById(id);
      if (tvBuyCouponValid == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is passed twice, as rootView
      // and as lnrBuyCoupon.
      return new ActivityBuyCouponBinding((LinearLayout) rootView, btnBuyCouponPay, lnrBuyCoupon,
          lnrBuyCouponPay, tvBuyCouponAdd, tvBuyCouponCount, tvBuyCouponMinus, tvBuyCouponMoney,
          tvBuyCouponOrderMoney, tvBuyCouponPayMethod, tvBuyCouponSalePrice, tvBuyCouponSum,
          tvBuyCouponTitle, tvBuyCouponValid);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. For example, if
    // btn_buyCoupon_pay and tv_buyCoupon_sum are both missing, only btn_buyCoupon_pay appears in
    // the message, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes a CardView root together with a CheckBox, a LinearLayout and six TextViews found inside
 * it, all as final fields fixed at construction. inflate creates the tree, optionally adds it to
 * the given parent, and passes the root to bind. bind performs eight lookups in declaration order
 * and constructs the binding only when every one succeeds. Any absent view ends binding with a
 * NullPointerException that names the first absent id, so a layout change that drops a view fails
 * at bind time rather than later when a field is used.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemScanPayCouponSelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkItemScanCouponSel;

  @NonNull
  public final LinearLayout lnrItemScanCouponMoney;

  @NonNull
  public final TextView tvItemScanCouponInstruct;

  @NonNull
  public final TextView tvItemScanCouponMoney;

  @NonNull
  public final TextView tvItemScanCouponOrderMoney;

  @NonNull
  public final TextView tvItemScanCouponPrice;

  @NonNull
  public final TextView tvItemScanCouponTitle;

  @NonNull
  public final TextView tvItemScanCouponValidate;

  /**
   * Private, so an instance only comes from bind after all eight lookups returned non-null views.
   */
  private ItemScanPayCouponSelBinding(@NonNull CardView rootView,
      @NonNull CheckBox chkItemScanCouponSel, @NonNull LinearLayout lnrItemScanCouponMoney,
      @NonNull TextView tvItemScanCouponInstruct, @NonNull TextView tvItemScanCouponMoney,
      @NonNull TextView tvItemScanCouponOrderMoney, @NonNull TextView tvItemScanCouponPrice,
      @NonNull TextView tvItemScanCouponTitle, @NonNull TextView tvItemScanCouponValidate) {
    this.rootView = rootView;
    this.chkItemScanCouponSel = chkItemScanCouponSel;
    this.lnrItemScanCouponMoney = lnrItemScanCouponMoney;
    this.tvItemScanCouponInstruct = tvItemScanCouponInstruct;
    this.tvItemScanCouponMoney = tvItemScanCouponMoney;
    this.tvItemScanCouponOrderMoney = tvItemScanCouponOrderMoney;
    this.tvItemScanCouponPrice = tvItemScanCouponPrice;
    this.tvItemScanCouponTitle = tvItemScanCouponTitle;
    this.tvItemScanCouponValidate = tvItemScanCouponValidate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanPayCouponSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanPayCouponSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params of the parent's type, while false
    // defers the actual add to the check below.
    View root = inflater.inflate(R.layout.item_scan_pay_coupon_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanPayCouponSelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The label lets any failed lookup jump straight to the error path below, leaving id at the
    // view that was not found.
    missingId: {
      id = R.id.chk_item_scanCoupon_sel;
      CheckBox chkItemScanCouponSel = rootView.findViewById(id);
      if (chkItemScanCouponSel == null) {
        break missingId;
      }

      id = R.id.lnr_item_scanCoupon_money;
      // findViewById is generic, so if this id belonged to a view of another type, the assignment
      // would throw ClassCastException before reaching the null check.
      LinearLayout lnrItemScanCouponMoney = rootView.findViewById(id);
      if (lnrItemScanCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_scanCoupon_instruct;
      TextView tvItemScanCouponInstruct = rootView.findViewById(id);
      if (tvItemScanCouponInstruct == null) {
        break missingId;
      }

      id = R.id.tv_item_scanCoupon_money;
      TextView tvItemScanCouponMoney = rootView.findViewById(id);
      if (tvItemScanCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_scanCoupon_orderMoney;
      TextView tvItemScanCouponOrderMoney = rootView.findViewById(id);
      if (tvItemScanCouponOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_scanCoupon_price;
      TextView tvItemScanCouponPrice = rootView.findViewById(id);
      if (tvItemScanCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_scanCoupon_title;
      TextView tvItemScanCouponTitle = rootView.findViewById(id);
      if (tvItemScanCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_scanCoupon_validate;
      TextView tvItemScanCouponValidate = rootView.findViewById(id);
      if (tvItemScanCouponValidate == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast needs a CardView.
      return new ItemScanPayCouponSelBinding((CardView) rootView, chkItemScanCouponSel,
          lnrItemScanCouponMoney, tvItemScanCouponInstruct, tvItemScanCouponMoney,
          tvItemScanCouponOrderMoney, tvItemScanCouponPrice, tvItemScanCouponTitle,
          tvItemScanCouponValidate);
    }
    // For example, if only the validate view is absent, the seven earlier lookups pass and id
    // holds that view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

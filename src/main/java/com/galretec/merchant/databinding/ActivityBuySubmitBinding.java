/*
 * Inflates the activity_buy_submit layout, whose root is a RelativeLayout, and exposes its views
 * as typed public fields. bind runs eight id lookups in order and throws a NullPointerException
 * naming the first id that returns null. When all succeed, it builds the instance through the
 * private constructor. relativeSubmit is not looked up: it is the root, so it is the same object
 * getRoot returns.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityBuySubmitBinding implements ViewBinding {
  /**
   * Holds the same object as relativeSubmit, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recyclerConfirmOrder;

  @NonNull
  public final RelativeLayout relativeSubmit;

  @NonNull
  public final TextView tvOrderCustomerName;

  @NonNull
  public final TextView tvOrderCustomerPhone;

  @NonNull
  public final TextView tvOrderRestTime;

  @NonNull
  public final TextView tvWaitPay;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup succeeds.
   */
  private ActivityBuySubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitOrder, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerConfirmOrder,
      @NonNull RelativeLayout relativeSubmit, @NonNull TextView tvOrderCustomerName,
      @NonNull TextView tvOrderCustomerPhone, @NonNull TextView tvOrderRestTime,
      @NonNull TextView tvWaitPay) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.linearBottom = linearBottom;
    this.linearTop = linearTop;
    this.recyclerConfirmOrder = recyclerConfirmOrder;
    this.relativeSubmit = relativeSubmit;
    this.tvOrderCustomerName = tvOrderCustomerName;
    this.tvOrderCustomerPhone = tvOrderCustomerPhone;
    this.tvOrderRestTime = tvOrderRestTime;
    this.tvWaitPay = tvWaitPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; false keeps the returned view the layout root
    // that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_buy_submit, parent, false);
    // Requires a non-null parent when true; the one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySubmitBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // Each step writes id before calling findViewById, so a null result leaves the failing id in
    // id for the message below.
    missingId: {
      // This id constant is the same one ActivityBuyNowBinding uses. findViewById searches only
      // this root and its descendants, so matches from the other layout are never returned here.
      id = R.id.btn_submit_order;
      Button btnSubmitOrder = rootView.findViewById(id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recycler_confirm_order;
      RecyclerView recyclerConfirmOrder = rootView.findViewById(id);
      if (recyclerConfirmOrder == null) {
        break missingId;
      }

      // No lookup: a root that is not a RelativeLayout throws ClassCastException here, after the
      // first four lookups have succeeded.
      RelativeLayout relativeSubmit = (RelativeLayout) rootView;

      id = R.id.tv_order_customer_name;
      TextView tvOrderCustomerName = rootView.findViewById(id);
      if (tvOrderCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_order_customer_phone;
      TextView tvOrderCustomerPhone = rootView.findViewById(id);
      if (tvOrderCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_rest_time;
      TextView tvOrderRestTime = rootView.findViewById(id);
      if (tvOrderRestTime == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = rootView.findViewById(id);
      if (tvWaitPay == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as relativeSubmit.
      return new ActivityBuySubmitBinding((RelativeLayout) rootView, btnSubmitOrder, linearBottom,
          linearTop, recyclerConfirmOrder, relativeSubmit, tvOrderCustomerName,
          tvOrderCustomerPhone, tvOrderRestTime, tvWaitPay);
    }
    // The message gives the name in package:type/entry form. For example, a missing tv_wait_pay is
    // reported only after the seven earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_order_status_detail layout: three LinearLayouts and nine TextViews are looked
 * up under a LinearLayout root and stored in final fields. inflate produces the tree and hands its
 * root to bind, which walks twelve ids in a fixed order. bind returns a binding only when all
 * twelve resolve; otherwise it throws with the name of the first absent id. The three LinearLayout
 * fields give callers the containers as views in their own right, apart from the text views.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeOrderStatusDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with id linear_close_time must be a LinearLayout;
   * otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout linearCloseTime;

  @NonNull
  public final LinearLayout linearReceivedTime;

  @NonNull
  public final LinearLayout linearSendTime;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvCommentOrderdetail;

  @NonNull
  public final TextView tvCreateOrderTime;

  @NonNull
  public final TextView tvOrderAllMoney;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrdersNumber;

  @NonNull
  public final TextView tvReceivedTime;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Private; bind is the only caller, and it passes the twelve views in the same order the fields
   * are declared.
   */
  private IncludeOrderStatusDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCloseTime, @NonNull LinearLayout linearReceivedTime,
      @NonNull LinearLayout linearSendTime, @NonNull TextView tvCloseTime,
      @NonNull TextView tvCommentOrderdetail, @NonNull TextView tvCreateOrderTime,
      @NonNull TextView tvOrderAllMoney, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderPayTime, @NonNull TextView tvOrdersNumber,
      @NonNull TextView tvReceivedTime, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.linearCloseTime = linearCloseTime;
    this.linearReceivedTime = linearReceivedTime;
    this.linearSendTime = linearSendTime;
    this.tvCloseTime = tvCloseTime;
    this.tvCommentOrderdetail = tvCommentOrderdetail;
    this.tvCreateOrderTime = tvCreateOrderTime;
    this.tvOrderAllMoney = tvOrderAllMoney;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrdersNumber = tvOrdersNumber;
    this.tvReceivedTime = tvReceivedTime;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's own root; with true, the
    // inflater would return parent, which is not the view bind must cast and search.
    View root = inflater.inflate(R.layout.include_order_status_detail, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderStatusDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error. With the three rows present and both tv_close_time and
    // tv_send_time missing, the block exits at tv_close_time, so that name is reported and the
    // later ids are never searched.
    missingId: {
      id = R.id.linear_close_time;
      LinearLayout linearCloseTime = rootView.findViewById(id);
      if (linearCloseTime == null) {
        break missingId;
      }

      id = R.id.linear_received_time;
      LinearLayout linearReceivedTime = rootView.findViewById(id);
      if (linearReceivedTime == null) {
        break missingId;
      }

      id = R.id.linear_send_time;
      LinearLayout linearSendTime = rootView.findViewById(id);
      if (linearSendTime == null) {
        break missingId;
      }

      id = R.id.tv_close_time;
      TextView tvCloseTime = rootView.findViewById(id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_orderdetail;
      TextView tvCommentOrderdetail = rootView.findViewById(id);
      if (tvCommentOrderdetail == null) {
        break missingId;
      }

      id = R.id.tv_createOrder_time;
      TextView tvCreateOrderTime = rootView.findViewById(id);
      if (tvCreateOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_allMoney;
      TextView tvOrderAllMoney = rootView.findViewById(id);
      if (tvOrderAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_orderPay_time;
      TextView tvOrderPayTime = rootView.findViewById(id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_orders_number;
      TextView tvOrdersNumber = rootView.findViewById(id);
      if (tvOrdersNumber == null) {
        break missingId;
      }

      id = R.id.tv_received_time;
      TextView tvReceivedTime = rootView.findViewById(id);
      if (tvReceivedTime == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      // All twelve views are non-null at this point; only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new IncludeOrderStatusDetailBinding((LinearLayout) rootView, linearCloseTime,
          linearReceivedTime, linearSendTime, tvCloseTime, tvCommentOrderdetail, tvCreateOrderTime,
          tvOrderAllMoney, tvOrderId, tvOrderPayTime, tvOrdersNumber, tvReceivedTime, tvSendTime);
    }
    // id is the last value assigned before the break, which is the first missing view;
    // getResourceName turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

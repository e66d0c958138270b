/*
 * Binds a LinearLayout-rooted layout to typed fields for three buttons, a RecyclerView and five
 * text views. The flow is inflate, then bind, then the private constructor. inflate loads
 * R.layout.layout_item_order and may add the result to a parent. bind searches the tree for each
 * ID in a fixed order. The object is built only when all nine views exist; otherwise bind throws a
 * NullPointerException whose message carries the resource name of the first missing one. The
 * fields are final, so a binding always refers to the views of the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class LayoutItemOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the top-level container without needing
   * its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyRefund;

  @NonNull
  public final Button btnApplylistDrawback;

  @NonNull
  public final Button btnCheckLogistics;

  @NonNull
  public final RecyclerView recyclerGoodsOrder;

  @NonNull
  public final TextView tvOrderCountName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyTitle;

  @NonNull
  public final TextView tvOrderStatus;

  private LayoutItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyRefund, @NonNull Button btnApplylistDrawback,
      @NonNull Button btnCheckLogistics, @NonNull RecyclerView recyclerGoodsOrder,
      @NonNull TextView tvOrderCountName, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyTitle,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.btnApplyRefund = btnApplyRefund;
    this.btnApplylistDrawback = btnApplylistDrawback;
    this.btnCheckLogistics = btnCheckLogistics;
    this.recyclerGoodsOrder = recyclerGoodsOrder;
    this.tvOrderCountName = tvOrderCountName;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyTitle = tvOrderMoneyTitle;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater size the root using the parent's layout
    // params, without adding it yet.
    View root = inflater.inflate(R.layout.layout_item_order, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id pointing at the view that was
      // not found; with several views missing, the earliest in this sequence is reported.
      id = R.id.btn_apply_refund;
      Button btnApplyRefund = rootView.findViewById(id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.btn_applylist_drawback;
      Button btnApplylistDrawback = rootView.findViewById(id);
      if (btnApplylistDrawback == null) {
        break missingId;
      }

      id = R.id.btn_check_logistics;
      Button btnCheckLogistics = rootView.findViewById(id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.recycler_goods_order;
      RecyclerView recyclerGoodsOrder = rootView.findViewById(id);
      if (recyclerGoodsOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_count_name;
      TextView tvOrderCountName = rootView.findViewById(id);
      if (tvOrderCountName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_money_title;
      TextView tvOrderMoneyTitle = rootView.findViewById(id);
      if (tvOrderMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // though every child was found.
      return new LayoutItemOrderBinding((LinearLayout) rootView, btnApplyRefund,
          btnApplylistDrawback, btnCheckLogistics, recyclerGoodsOrder, tvOrderCountName, tvOrderId,
          tvOrderMoney, tvOrderMoneyTitle, tvOrderStatus);
    }
    // For example, a layout without tv_order_status produces a message ending in
    // :id/tv_order_status, as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

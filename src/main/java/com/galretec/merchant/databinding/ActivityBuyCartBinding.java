/*
 * View binding for the activity_buy_cart layout. It finds a submit Button, a check-all ImageView,
 * a RecyclerView, a SmartRefreshLayout and five TextViews by id, and also exposes the root
 * LinearLayout as linearCart. inflate builds the tree and passes it to bind, which returns a
 * binding with every field set or throws an exception naming the first id not found.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBuyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCartSubmit;

  @NonNull
  public final ImageView imgCheckAll;

  /**
   * linearCart is the root view itself rather than a child found by id, so it and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout linearCart;

  @NonNull
  public final RecyclerView recyclerCartOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCart;

  @NonNull
  public final TextView tvCalName;

  @NonNull
  public final TextView tvCartAllMoney;

  @NonNull
  public final TextView tvCartEmpty;

  @NonNull
  public final TextView tvManageCart;

  @NonNull
  public final TextView tvOrdersCount;

  private ActivityBuyCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCartSubmit,
      @NonNull ImageView imgCheckAll, @NonNull LinearLayout linearCart,
      @NonNull RecyclerView recyclerCartOrder, @NonNull SmartRefreshLayout refreshLayoutCart,
      @NonNull TextView tvCalName, @NonNull TextView tvCartAllMoney, @NonNull TextView tvCartEmpty,
      @NonNull TextView tvManageCart, @NonNull TextView tvOrdersCount) {
    this.rootView = rootView;
    this.btnCartSubmit = btnCartSubmit;
    this.imgCheckAll = imgCheckAll;
    this.linearCart = linearCart;
    this.recyclerCartOrder = recyclerCartOrder;
    this.refreshLayoutCart = refreshLayoutCart;
    this.tvCalName = tvCalName;
    this.tvCartAllMoney = tvCartAllMoney;
    this.tvCartEmpty = tvCartEmpty;
    this.tvManageCart = tvManageCart;
    this.tvOrdersCount = tvOrdersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout parameters; attaching
    // happens below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block to the throw after it; when all views are
    // found, the return inside the block ends the method first. A null rootView fails at the first
    // findViewById with a plain NullPointerException.
    missingId: {
      id = R.id.btn_cart_submit;
      Button btnCartSubmit = rootView.findViewById(id);
      if (btnCartSubmit == null) {
        break missingId;
      }

      id = R.id.img_check_all;
      ImageView imgCheckAll = rootView.findViewById(id);
      if (imgCheckAll == null) {
        break missingId;
      }

      // This cast runs between the lookups, before recycler_cart_order is checked. A root that is
      // not a LinearLayout therefore throws ClassCastException here, even if later views are
      // missing. id is not updated for this step because nothing is looked up.
      LinearLayout linearCart = (LinearLayout) rootView;

      id = R.id.recycler_cart_order;
      RecyclerView recyclerCartOrder = rootView.findViewById(id);
      if (recyclerCartOrder == null) {
        break missingId;
      }

      id = R.id.refreshLayout_cart;
      SmartRefreshLayout refreshLayoutCart = rootView.findViewById(id);
      if (refreshLayoutCart == null) {
        break missingId;
      }

      id = R.id.tv_cal_name;
      TextView tvCalName = rootView.findViewById(id);
      if (tvCalName == null) {
        break missingId;
      }

      id = R.id.tv_cart_allMoney;
      TextView tvCartAllMoney = rootView.findViewById(id);
      if (tvCartAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_cart_empty;
      TextView tvCartEmpty = rootView.findViewById(id);
      if (tvCartEmpty == null) {
        break missingId;
      }

      id = R.id.tv_manage_cart;
      TextView tvManageCart = rootView.findViewById(id);
      if (tvManageCart == null) {
        break missingId;
      }

      id = R.id.tv_orders_count;
      TextView tvOrdersCount = rootView.findViewById(id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      return new ActivityBuyCartBinding((LinearLayout) rootView, btnCartSubmit, imgCheckAll,
          linearCart, recyclerCartOrder, refreshLayoutCart, tvCalName, tvCartAllMoney, tvCartEmpty,
          tvManageCart, tvOrdersCount);
    }
    // id holds the last id assigned. For example, with btn_cart_submit found but img_check_all
    // missing, id is R.id.img_check_all and the seven later lookups are skipped. The message then
    // ends with that name, resolved through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

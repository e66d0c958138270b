/*
 * Holds typed references to the nine views in the item_new_order layout: three Buttons, a
 * RelativeLayout, a RecyclerView and four TextViews, all under a ConstraintLayout root. Both
 * inflate overloads create the view tree and pass its root to bind. bind finds each child by ID in
 * the order the fields are declared and calls the private constructor only after all nine lookups
 * succeed. Each field is final, so a binding's views stay fixed for its lifetime, and a missing
 * view makes bind throw with that view's resource name.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class ItemNewOrderBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout and not as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyListDrawback;

  @NonNull
  public final Button btnApplyRefund;

  @NonNull
  public final Button btnCheckLogistics;

  @NonNull
  public final RelativeLayout lytListContainer;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllGoodsCount;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  private ItemNewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyListDrawback, @NonNull Button btnApplyRefund,
      @NonNull Button btnCheckLogistics, @NonNull RelativeLayout lytListContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAllGoodsCount,
      @NonNull TextView tvAllPrice, @NonNull TextView tvOrderId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnApplyListDrawback = btnApplyListDrawback;
    this.btnApplyRefund = btnApplyRefund;
    this.btnCheckLogistics = btnCheckLogistics;
    this.lytListContainer = lytListContainer;
    this.recyclerView = recyclerView;
    this.tvAllGoodsCount = tvAllGoodsCount;
    this.tvAllPrice = tvAllPrice;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into container params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent without adding
    // the view. That keeps root as the item view for bind. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnApplyListDrawback;
      // findViewById searches the whole subtree under rootView, so these views can sit at any
      // depth, including inside lytListContainer. With a duplicated ID the first match found is
      // used.
      Button btnApplyListDrawback = rootView.findViewById(id);
      if (btnApplyListDrawback == null) {
        break missingId;
      }

      id = R.id.btnApplyRefund;
      Button btnApplyRefund = rootView.findViewById(id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.btnCheckLogistics;
      Button btnCheckLogistics = rootView.findViewById(id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.lytListContainer;
      RelativeLayout lytListContainer = rootView.findViewById(id);
      if (lytListContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The typed assignment casts what findViewById returns, so if a view with this ID exists but
      // is not a RecyclerView, a ClassCastException is thrown here rather than the missing-view
      // error.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAllGoodsCount;
      TextView tvAllGoodsCount = rootView.findViewById(id);
      if (tvAllGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The arguments must follow the
      // constructor's parameter order; three Buttons and four TextViews share types, so a swap
      // would compile and silently bind the wrong views.
      return new ItemNewOrderBinding((ConstraintLayout) rootView, btnApplyListDrawback,
          btnApplyRefund, btnCheckLogistics, lytListContainer, recyclerView, tvAllGoodsCount,
          tvAllPrice, tvOrderId, tvStatus);
    }
    // Example: if only tvStatus is absent, the first eight lookups succeed, id is left at the
    // tvStatus ID, and the message names id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

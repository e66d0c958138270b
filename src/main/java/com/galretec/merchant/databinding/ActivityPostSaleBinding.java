/*
 * Holds typed references to the views of the post-sale screen so that callers look each one up
 * only once. Both inflate methods end in bind, and a caller that already has an inflated root can
 * call bind directly. bind finds the three LinearLayout rows and the RecyclerView by ID. It builds
 * the holder only when all four exist, and otherwise throws an exception naming the first absent
 * ID.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityPostSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearChangeGoods;

  @NonNull
  public final LinearLayout linearOnlyDrawback;

  @NonNull
  public final LinearLayout linearReturnGoods;

  @NonNull
  public final RecyclerView recyclerStatusOrder;

  private ActivityPostSaleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearChangeGoods, @NonNull LinearLayout linearOnlyDrawback,
      @NonNull LinearLayout linearReturnGoods, @NonNull RecyclerView recyclerStatusOrder) {
    this.rootView = rootView;
    this.linearChangeGoods = linearChangeGoods;
    this.linearOnlyDrawback = linearOnlyDrawback;
    this.linearReturnGoods = linearReturnGoods;
    this.recyclerStatusOrder = recyclerStatusOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while addView below
    // does the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_post_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSaleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, with id still set to
    // the ID that was missing.
    missingId: {
      id = R.id.linear_change_goods;
      LinearLayout linearChangeGoods = rootView.findViewById(id);
      if (linearChangeGoods == null) {
        break missingId;
      }

      id = R.id.linear_only_drawback;
      LinearLayout linearOnlyDrawback = rootView.findViewById(id);
      if (linearOnlyDrawback == null) {
        break missingId;
      }

      id = R.id.linear_return_goods;
      LinearLayout linearReturnGoods = rootView.findViewById(id);
      if (linearReturnGoods == null) {
        break missingId;
      }

      id = R.id.recycler_status_order;
      RecyclerView recyclerStatusOrder = rootView.findViewById(id);
      if (recyclerStatusOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityPostSaleBinding((LinearLayout) rootView, linearChangeGoods,
          linearOnlyDrawback, linearReturnGoods, recyclerStatusOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references to a button, an image, a RecyclerView and two text views in the
 * LinearLayout-rooted layout R.layout.layout_item_post. inflate loads the layout and forwards the
 * tree to bind. bind looks up each view and constructs the binding only when all five exist. Any
 * absent view ends bind with a NullPointerException carrying that view's resource name, so callers
 * never see a partly filled binding.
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

public final class LayoutItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWhetherSuccess;

  @NonNull
  public final ImageView imgReturnLeft;

  @NonNull
  public final RecyclerView recyclerPostscaleGoods;

  @NonNull
  public final TextView tvPostOrderId;

  @NonNull
  public final TextView tvPostOrderStatus;

  private LayoutItemPostBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWhetherSuccess, @NonNull ImageView imgReturnLeft,
      @NonNull RecyclerView recyclerPostscaleGoods, @NonNull TextView tvPostOrderId,
      @NonNull TextView tvPostOrderStatus) {
    this.rootView = rootView;
    this.btnWhetherSuccess = btnWhetherSuccess;
    this.imgReturnLeft = imgReturnLeft;
    this.recyclerPostscaleGoods = recyclerPostscaleGoods;
    this.tvPostOrderId = tvPostOrderId;
    this.tvPostOrderStatus = tvPostOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only supplies layout params, and attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.layout_item_post, parent, false);
    // A true flag requires a non-null parent, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Assigning id first keeps it in sync with the lookup, so the error path reports exactly the
      // view whose check failed.
      id = R.id.btn_whether_success;
      Button btnWhetherSuccess = rootView.findViewById(id);
      if (btnWhetherSuccess == null) {
        break missingId;
      }

      id = R.id.img_return_left;
      ImageView imgReturnLeft = rootView.findViewById(id);
      if (imgReturnLeft == null) {
        break missingId;
      }

      id = R.id.recycler_postscale_goods;
      RecyclerView recyclerPostscaleGoods = rootView.findViewById(id);
      if (recyclerPostscaleGoods == null) {
        break missingId;
      }

      id = R.id.tv_post_order_id;
      TextView tvPostOrderId = rootView.findViewById(id);
      if (tvPostOrderId == null) {
        break missingId;
      }

      id = R.id.tv_post_order_status;
      TextView tvPostOrderStatus = rootView.findViewById(id);
      if (tvPostOrderStatus == null) {
        break missingId;
      }

      // All five views were found; the root cast still requires the layout to start with a
      // LinearLayout.
      return new LayoutItemPostBinding((LinearLayout) rootView, btnWhetherSuccess, imgReturnLeft,
          recyclerPostscaleGoods, tvPostOrderId, tvPostOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

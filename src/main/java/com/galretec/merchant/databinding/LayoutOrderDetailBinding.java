/*
 * Binds a LinearLayout-rooted layout, R.layout.layout_order_detail, to one button and one text
 * view. inflate creates the tree and calls bind, which finds both views by ID before calling the
 * private constructor. If either view is missing, bind throws a NullPointerException with that
 * view's resource name rather than returning a binding with a null field.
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

public final class LayoutOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderRetreat;

  @NonNull
  public final TextView tvAppraiseOrderId;

  private LayoutOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderRetreat, @NonNull TextView tvAppraiseOrderId) {
    this.rootView = rootView;
    this.btnOrderRetreat = btnOrderRetreat;
    this.tvAppraiseOrderId = tvAppraiseOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached separately below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // With two lookups, a layout missing both views reports the button's ID, since the button is
      // checked first and the break skips the second lookup.
      id = R.id.btn_order_retreat;
      Button btnOrderRetreat = rootView.findViewById(id);
      if (btnOrderRetreat == null) {
        break missingId;
      }

      id = R.id.tv_appraise_order_id;
      TextView tvAppraiseOrderId = rootView.findViewById(id);
      if (tvAppraiseOrderId == null) {
        break missingId;
      }

      return new LayoutOrderDetailBinding((LinearLayout) rootView, btnOrderRetreat,
          tvAppraiseOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_goods_buy layout, whose root is a RelativeLayout, so callers
 * reach them as typed final fields instead of repeated lookups. Both inflate overloads load the
 * layout without attaching it, add it to the given parent only when asked, and pass the root to
 * bind. bind finds each required child by id in a fixed order and throws a NullPointerException
 * naming the first one absent. The private constructor only stores what bind found, so every
 * instance comes from bind.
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

public final class ActivityGoodsBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recyclerBuyOrder;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same RelativeLayout.
   */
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

  private ActivityGoodsBuyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmitOrder,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearTop,
      @NonNull RecyclerView recyclerBuyOrder, @NonNull RelativeLayout relativeSubmit,
      @NonNull TextView tvOrderCustomerName, @NonNull TextView tvOrderCustomerPhone,
      @NonNull TextView tvOrderRestTime, @NonNull TextView tvWaitPay) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.linearBottom = linearBottom;
    this.linearTop = linearTop;
    this.recyclerBuyOrder = recyclerBuyOrder;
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
  public static ActivityGoodsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it; attaching, when asked, happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_goods_buy, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's
    // resource id, so the single error path below reports the first missing view and skips the
    // rest.
    missingId: {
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

      id = R.id.recycler_buy_order;
      RecyclerView recyclerBuyOrder = rootView.findViewById(id);
      if (recyclerBuyOrder == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so a root of another type ends in a
      // ClassCastException, not the missing-view message.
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

      return new ActivityGoodsBuyBinding((RelativeLayout) rootView, btnSubmitOrder, linearBottom,
          linearTop, recyclerBuyOrder, relativeSubmit, tvOrderCustomerName, tvOrderCustomerPhone,
          tvOrderRestTime, tvWaitPay);
    }
    // Turns the int id left by the failed lookup into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

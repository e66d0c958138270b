/*
 * Inflates the activity_buy_now layout and gives typed access to its views through public fields.
 * bind runs eleven id lookups in a fixed order, stops at the first one that returns null, and
 * throws a NullPointerException naming that id. When all lookups succeed, it builds the instance
 * through the private constructor. The root LinearLayout is returned by getRoot and also stored as
 * relativeSubmit, so those two refer to one view.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityBuyNowBinding implements ViewBinding {
  /**
   * Holds the same object as relativeSubmit; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final ImageView imgIconTemp;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RelativeLayout linearExpressAddress;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView recyclerBuyNow;

  /**
   * Set from the root view itself, not from a lookup by id.
   */
  @NonNull
  public final LinearLayout relativeSubmit;

  @NonNull
  public final TextView tvNowAddress;

  @NonNull
  public final TextView tvNowCustomerName;

  @NonNull
  public final TextView tvNowCustomerPhone;

  @NonNull
  public final TextView tvOrderName1;

  @NonNull
  public final TextView tvOrderValue1;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityBuyNowBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitOrder,
      @NonNull ImageView imgIconTemp, @NonNull LinearLayout linearBottom,
      @NonNull RelativeLayout linearExpressAddress, @NonNull NestedScrollView nestScroll,
      @NonNull RecyclerView recyclerBuyNow, @NonNull LinearLayout relativeSubmit,
      @NonNull TextView tvNowAddress, @NonNull TextView tvNowCustomerName,
      @NonNull TextView tvNowCustomerPhone, @NonNull TextView tvOrderName1,
      @NonNull TextView tvOrderValue1) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.imgIconTemp = imgIconTemp;
    this.linearBottom = linearBottom;
    this.linearExpressAddress = linearExpressAddress;
    this.nestScroll = nestScroll;
    this.recyclerBuyNow = recyclerBuyNow;
    this.relativeSubmit = relativeSubmit;
    this.tvNowAddress = tvNowAddress;
    this.tvNowCustomerName = tvNowCustomerName;
    this.tvNowCustomerPhone = tvNowCustomerPhone;
    this.tvOrderName1 = tvOrderName1;
    this.tvOrderValue1 = tvOrderValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while false keeps the returned view the layout root,
    // which bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_buy_now, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyNowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // id is updated before each lookup, so on failure it holds the id whose lookup returned null,
    // not any later one.
    missingId: {
      id = R.id.btn_submit_order;
      Button btnSubmitOrder = rootView.findViewById(id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.img_icon_temp;
      // The declared variable type sets the cast; an ImageView id bound to a view of an
      // incompatible class throws ClassCastException here.
      ImageView imgIconTemp = rootView.findViewById(id);
      if (imgIconTemp == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_express_address;
      RelativeLayout linearExpressAddress = rootView.findViewById(id);
      if (linearExpressAddress == null) {
        break missingId;
      }

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.recycler_buy_now;
      RecyclerView recyclerBuyNow = rootView.findViewById(id);
      if (recyclerBuyNow == null) {
        break missingId;
      }

      // The cast comes after six successful lookups, so a non-LinearLayout root fails with
      // ClassCastException only once those views have been found.
      LinearLayout relativeSubmit = (LinearLayout) rootView;

      id = R.id.tv_now_address;
      TextView tvNowAddress = rootView.findViewById(id);
      if (tvNowAddress == null) {
        break missingId;
      }

      id = R.id.tv_now_customer_name;
      TextView tvNowCustomerName = rootView.findViewById(id);
      if (tvNowCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_now_customer_phone;
      TextView tvNowCustomerPhone = rootView.findViewById(id);
      if (tvNowCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_name1;
      TextView tvOrderName1 = rootView.findViewById(id);
      if (tvOrderName1 == null) {
        break missingId;
      }

      id = R.id.tv_order_value1;
      TextView tvOrderValue1 = rootView.findViewById(id);
      if (tvOrderValue1 == null) {
        break missingId;
      }

      // The root appears twice in the call, as rootView and as relativeSubmit.
      return new ActivityBuyNowBinding((LinearLayout) rootView, btnSubmitOrder, imgIconTemp,
          linearBottom, linearExpressAddress, nestScroll, recyclerBuyNow, relativeSubmit,
          tvNowAddress, tvNowCustomerName, tvNowCustomerPhone, tvOrderName1, tvOrderValue1);
    }
    // The name comes back in package:type/entry form. For example, if only tv_order_value1 is
    // absent, all ten earlier lookups succeed and the message ends with id/tv_order_value1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

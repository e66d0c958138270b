/*
 * View binding for the activity_all_order layout. It looks up a container FrameLayout, four
 * RadioButtons and a RadioGroup by id under the root LinearLayout and keeps them in final fields.
 * inflate builds the tree and delegates to bind, and bind either returns a complete binding or
 * throws, so no field is ever null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frAllOrdersContainer;

  @NonNull
  public final RadioButton rbOrderAccepted;

  @NonNull
  public final RadioButton rbOrderAll;

  @NonNull
  public final RadioButton rbOrderWaitAccept;

  @NonNull
  public final RadioButton rbOrderWaitSend;

  @NonNull
  public final RadioGroup rgMallName;

  private ActivityAllOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frAllOrdersContainer, @NonNull RadioButton rbOrderAccepted,
      @NonNull RadioButton rbOrderAll, @NonNull RadioButton rbOrderWaitAccept,
      @NonNull RadioButton rbOrderWaitSend, @NonNull RadioGroup rgMallName) {
    this.rootView = rootView;
    this.frAllOrdersContainer = frAllOrdersContainer;
    this.rbOrderAccepted = rbOrderAccepted;
    this.rbOrderAll = rbOrderAll;
    this.rbOrderWaitAccept = rbOrderWaitAccept;
    this.rbOrderWaitSend = rbOrderWaitSend;
    this.rgMallName = rgMallName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_order, parent, false);
    // The inflater never attaches the view; attaching happens here only on request and needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. A full set of views
    // returns from inside the block, so the throw is reached only on failure. There is no explicit
    // rootView null check here, so a null root fails at the first findViewById with a plain
    // NullPointerException.
    missingId: {
      id = R.id.fr_allOrders_container;
      FrameLayout frAllOrdersContainer = rootView.findViewById(id);
      if (frAllOrdersContainer == null) {
        break missingId;
      }

      id = R.id.rb_order_accepted;
      RadioButton rbOrderAccepted = rootView.findViewById(id);
      if (rbOrderAccepted == null) {
        break missingId;
      }

      id = R.id.rb_order_all;
      RadioButton rbOrderAll = rootView.findViewById(id);
      if (rbOrderAll == null) {
        break missingId;
      }

      id = R.id.rb_order_wait_accept;
      RadioButton rbOrderWaitAccept = rootView.findViewById(id);
      if (rbOrderWaitAccept == null) {
        break missingId;
      }

      id = R.id.rb_order_wait_send;
      RadioButton rbOrderWaitSend = rootView.findViewById(id);
      if (rbOrderWaitSend == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first null, so when several views are
      // missing only the earliest id in this sequence is reported.
      id = R.id.rg_mall_name;
      RadioGroup rgMallName = rootView.findViewById(id);
      if (rgMallName == null) {
        break missingId;
      }

      return new ActivityAllOrderBinding((LinearLayout) rootView, frAllOrdersContainer,
          rbOrderAccepted, rbOrderAll, rbOrderWaitAccept, rbOrderWaitSend, rgMallName);
    }
    // id still holds the value set just before the failed lookup. For example, if rb_order_all is
    // absent, id is R.id.rb_order_all, and getResourceName yields its full package:type/entry name
    // ending in id/rb_order_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

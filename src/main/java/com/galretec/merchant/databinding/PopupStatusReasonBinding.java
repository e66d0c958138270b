/*
 * Wraps the popup_status_reason layout, a LinearLayout root with a Button, a RecyclerView and two
 * TextViews. Each inflate overload hands its inflated root to bind, which checks the four IDs in
 * declaration order. It either builds the binding with all four views or throws a
 * NullPointerException naming the first ID not found. The binding only stores the views and does
 * no adapter setup or listener wiring itself.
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

public final class PopupStatusReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReturnPopop;

  @NonNull
  public final RecyclerView recyclerStatusReason;

  @NonNull
  public final TextView tvCloseReason;

  @NonNull
  public final TextView tvReturnLogistics;

  private PopupStatusReasonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReturnPopop, @NonNull RecyclerView recyclerStatusReason,
      @NonNull TextView tvCloseReason, @NonNull TextView tvReturnLogistics) {
    this.rootView = rootView;
    this.btnReturnPopop = btnReturnPopop;
    this.recyclerStatusReason = recyclerStatusReason;
    this.tvCloseReason = tvCloseReason;
    this.tvReturnLogistics = tvReturnLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStatusReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root belongs to no view group
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStatusReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually means the parent, if given, supplies layout
    // params, while the root joins it only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_status_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStatusReasonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_return_popop;
      Button btnReturnPopop = rootView.findViewById(id);
      if (btnReturnPopop == null) {
        break missingId;
      }

      id = R.id.recycler_status_reason;
      RecyclerView recyclerStatusReason = rootView.findViewById(id);
      if (recyclerStatusReason == null) {
        break missingId;
      }

      // Worked case: if the button and RecyclerView are found but this view is not, id holds
      // R.id.tv_close_reason when the break runs, so the exception reports it and
      // tv_return_logistics is never looked up.
      id = R.id.tv_close_reason;
      TextView tvCloseReason = rootView.findViewById(id);
      if (tvCloseReason == null) {
        break missingId;
      }

      id = R.id.tv_return_logistics;
      TextView tvReturnLogistics = rootView.findViewById(id);
      if (tvReturnLogistics == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new PopupStatusReasonBinding((LinearLayout) rootView, btnReturnPopop,
          recyclerStatusReason, tvCloseReason, tvReturnLogistics);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.galretec.merchant:id/tv_close_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the popup_status_return layout, a LinearLayout root with one Button and one RecyclerView,
 * in a binding with final fields. Inflation and binding are split so an existing view tree can be
 * bound directly through bind, while the inflate overloads build a fresh tree first. Both routes
 * finish in the same two findViewById checks and the same NullPointerException when either view is
 * missing.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupStatusReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceiveGoodsif;

  @NonNull
  public final RecyclerView recyclerYesReceive;

  private PopupStatusReturnBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceiveGoodsif, @NonNull RecyclerView recyclerYesReceive) {
    this.rootView = rootView;
    this.btnReceiveGoodsif = btnReceiveGoodsif;
    this.recyclerYesReceive = recyclerYesReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStatusReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStatusReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_status_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStatusReturnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This ID is checked first; if it is missing, recycler_yes_receive is not searched and the
      // error names the button's ID.
      id = R.id.btn_receive_goodsif;
      Button btnReceiveGoodsif = rootView.findViewById(id);
      if (btnReceiveGoodsif == null) {
        break missingId;
      }

      id = R.id.recycler_yes_receive;
      RecyclerView recyclerYesReceive = rootView.findViewById(id);
      if (recyclerYesReceive == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new PopupStatusReturnBinding((LinearLayout) rootView, btnReceiveGoodsif,
          recyclerYesReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

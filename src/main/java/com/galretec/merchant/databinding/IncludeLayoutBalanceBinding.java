/*
 * Holds typed references to the five child views of the include_layout_balance layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which finds each child by id under the
 * root. bind fails with a NullPointerException naming the first id it cannot find.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView even though its id and name mark it as a button, because bind assigns
   * whatever view the layout gives this id.
   */
  @NonNull
  public final TextView btnMyBalanceWithdraw;

  @NonNull
  public final RecyclerView recyclerMyBalanceList;

  @NonNull
  public final TextView tvMyBalanceBillDetails;

  @NonNull
  public final TextView tvMyBalanceMoney;

  @NonNull
  public final TextView tvMyBalanceNoData;

  private IncludeLayoutBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyBalanceWithdraw, @NonNull RecyclerView recyclerMyBalanceList,
      @NonNull TextView tvMyBalanceBillDetails, @NonNull TextView tvMyBalanceMoney,
      @NonNull TextView tvMyBalanceNoData) {
    this.rootView = rootView;
    this.btnMyBalanceWithdraw = btnMyBalanceWithdraw;
    this.recyclerMyBalanceList = recyclerMyBalanceList;
    this.tvMyBalanceBillDetails = tvMyBalanceBillDetails;
    this.tvMyBalanceMoney = tvMyBalanceMoney;
    this.tvMyBalanceNoData = tvMyBalanceNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off, so the layout's own root, not parent, comes back and goes to bind. parent
    // gains the view only through the addView below, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_layout_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutBalanceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set to the failed id. The throw after
    // the block therefore names the first of the five ids that was missing, in the order they
    // appear here.
    missingId: {
      id = R.id.btn_myBalance_withdraw;
      TextView btnMyBalanceWithdraw = rootView.findViewById(id);
      if (btnMyBalanceWithdraw == null) {
        break missingId;
      }

      id = R.id.recycler_myBalance_list;
      RecyclerView recyclerMyBalanceList = rootView.findViewById(id);
      if (recyclerMyBalanceList == null) {
        break missingId;
      }

      id = R.id.tv_myBalance_billDetails;
      TextView tvMyBalanceBillDetails = rootView.findViewById(id);
      if (tvMyBalanceBillDetails == null) {
        break missingId;
      }

      id = R.id.tv_myBalance_money;
      TextView tvMyBalanceMoney = rootView.findViewById(id);
      if (tvMyBalanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_myBalance_noData;
      TextView tvMyBalanceNoData = rootView.findViewById(id);
      if (tvMyBalanceNoData == null) {
        break missingId;
      }

      // The unchecked cast means a root other than a LinearLayout raises ClassCastException, even
      // when all five children were found.
      return new IncludeLayoutBalanceBinding((LinearLayout) rootView, btnMyBalanceWithdraw,
          recyclerMyBalanceList, tvMyBalanceBillDetails, tvMyBalanceMoney, tvMyBalanceNoData);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

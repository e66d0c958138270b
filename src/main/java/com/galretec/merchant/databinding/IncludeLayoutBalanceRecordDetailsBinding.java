/*
 * Binds the include_layout_balance_record_details layout, which is inflated straight into a
 * caller-supplied parent instead of being returned as a root of its own. As a result, the
 * binding's root is that parent ViewGroup. bind searches the parent for six TextViews and fails
 * with a NullPointerException naming the first id it does not find.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

import java.util.Objects;

public final class IncludeLayoutBalanceRecordDetailsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into or bound
   * from, not a type fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMyBillItemBalance;

  @NonNull
  public final TextView tvMyBillItemDes;

  @NonNull
  public final TextView tvMyBillItemFreezeAccount;

  @NonNull
  public final TextView tvMyBillItemMoney;

  @NonNull
  public final TextView tvMyBillItemTime;

  @NonNull
  public final TextView tvMyBillItemTitle;

  private IncludeLayoutBalanceRecordDetailsBinding(@NonNull View rootView,
      @NonNull TextView tvMyBillItemBalance, @NonNull TextView tvMyBillItemDes,
      @NonNull TextView tvMyBillItemFreezeAccount, @NonNull TextView tvMyBillItemMoney,
      @NonNull TextView tvMyBillItemTime, @NonNull TextView tvMyBillItemTitle) {
    this.rootView = rootView;
    this.tvMyBillItemBalance = tvMyBillItemBalance;
    this.tvMyBillItemDes = tvMyBillItemDes;
    this.tvMyBillItemFreezeAccount = tvMyBillItemFreezeAccount;
    this.tvMyBillItemMoney = tvMyBillItemMoney;
    this.tvMyBillItemTime = tvMyBillItemTime;
    this.tvMyBillItemTitle = tvMyBillItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because this layout's views are always added into
   * parent.
   */
  @NonNull
  public static IncludeLayoutBalanceRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately with a NullPointerException whose message is parent, before the inflater
    // is handed a null.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the six TextViews are
    // children of parent once it returns.
    inflater.inflate(R.layout.include_layout_balance_record_details, parent);
    // Binds against parent itself. If parent already holds other views with these ids,
    // findViewById returns the first match in parent's tree, which need not be a view just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static IncludeLayoutBalanceRecordDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_myBillItem_balance;
      TextView tvMyBillItemBalance = rootView.findViewById(id);
      if (tvMyBillItemBalance == null) {
        break missingId;
      }

      id = R.id.tv_myBillItem_des;
      TextView tvMyBillItemDes = rootView.findViewById(id);
      if (tvMyBillItemDes == null) {
        break missingId;
      }

      id = R.id.tv_myBillItem_freezeAccount;
      TextView tvMyBillItemFreezeAccount = rootView.findViewById(id);
      if (tvMyBillItemFreezeAccount == null) {
        break missingId;
      }

      id = R.id.tv_myBillItem_money;
      TextView tvMyBillItemMoney = rootView.findViewById(id);
      if (tvMyBillItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_myBillItem_time;
      TextView tvMyBillItemTime = rootView.findViewById(id);
      if (tvMyBillItemTime == null) {
        break missingId;
      }

      id = R.id.tv_myBillItem_title;
      TextView tvMyBillItemTitle = rootView.findViewById(id);
      if (tvMyBillItemTitle == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View that contains all six ids is accepted as
      // the root.
      return new IncludeLayoutBalanceRecordDetailsBinding(rootView, tvMyBillItemBalance,
          tvMyBillItemDes, tvMyBillItemFreezeAccount, tvMyBillItemMoney, tvMyBillItemTime,
          tvMyBillItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

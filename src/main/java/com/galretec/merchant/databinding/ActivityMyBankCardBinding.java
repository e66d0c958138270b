/*
 * Binds the activity_my_bank_card layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TextView. inflate builds the tree and optionally attaches it to a
 * parent; bind then finds the three children in declaration order and stores them. The first child
 * that is absent aborts binding with a NullPointerException naming its id, so a partly bound
 * object never exists.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyBankList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutMyBankList;

  @NonNull
  public final TextView tvMyBankNoData;

  /**
   * Every argument comes from bind after a successful lookup, so none of the stored references is
   * null.
   */
  private ActivityMyBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyBankList,
      @NonNull SmartRefreshLayout refreshLayoutMyBankList, @NonNull TextView tvMyBankNoData) {
    this.rootView = rootView;
    this.recyclerMyBankList = recyclerMyBankList;
    this.refreshLayoutMyBankList = refreshLayoutMyBankList;
    this.tvMyBankNoData = tvMyBankNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching happens below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_myBank_list;
      RecyclerView recyclerMyBankList = rootView.findViewById(id);
      if (recyclerMyBankList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_myBank_list;
      // The refresh layout is searched from the root, just like the list. Nesting one inside the
      // other does not change the lookup, because findViewById searches the whole subtree.
      SmartRefreshLayout refreshLayoutMyBankList = rootView.findViewById(id);
      if (refreshLayoutMyBankList == null) {
        break missingId;
      }

      id = R.id.tv_myBank_noData;
      TextView tvMyBankNoData = rootView.findViewById(id);
      if (tvMyBankNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ActivityMyBankCardBinding((LinearLayout) rootView, recyclerMyBankList,
          refreshLayoutMyBankList, tvMyBankNoData);
    }
    // Because id is reassigned before each lookup, it identifies the failing view. If the list and
    // refresh layout are found but the text view is not, the message names R.id.tv_myBank_noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

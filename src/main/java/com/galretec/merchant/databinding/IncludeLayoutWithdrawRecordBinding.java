/*
 * Binds the include_layout_withdraw_record layout to typed fields: inflate builds the view tree
 * and hands its root to bind. bind looks up a RecyclerView, a SmartRefreshLayout and a TextView by
 * id and stores them in an immutable holder. A binding is produced only when all three lookups
 * succeed, and callers reach the root through getRoot.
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

public final class IncludeLayoutWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerWithdrawRecordList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutWithdrawRecord;

  @NonNull
  public final TextView tvNoDataHintWithDraw;

  private IncludeLayoutWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerWithdrawRecordList,
      @NonNull SmartRefreshLayout refreshLayoutWithdrawRecord,
      @NonNull TextView tvNoDataHintWithDraw) {
    this.rootView = rootView;
    this.recyclerWithdrawRecordList = recyclerWithdrawRecordList;
    this.refreshLayoutWithdrawRecord = refreshLayoutWithdrawRecord;
    this.tvNoDataHintWithDraw = tvNoDataHintWithDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can derive layout params from it
    // without adding the view, which makes the call return the layout's own root. Attaching with
    // true would return parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.include_layout_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutWithdrawRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still holding that
    // view's id. For example, if the recycler is found but refreshLayout_withdraw_record is not,
    // the message names refreshLayout_withdraw_record and the text view is never searched.
    missingId: {
      id = R.id.recycler_withdraw_record_list;
      RecyclerView recyclerWithdrawRecordList = rootView.findViewById(id);
      if (recyclerWithdrawRecordList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_withdraw_record;
      SmartRefreshLayout refreshLayoutWithdrawRecord = rootView.findViewById(id);
      if (refreshLayoutWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.tvNoDataHintWithDraw;
      TextView tvNoDataHintWithDraw = rootView.findViewById(id);
      if (tvNoDataHintWithDraw == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new IncludeLayoutWithdrawRecordBinding((LinearLayout) rootView,
          recyclerWithdrawRecordList, refreshLayoutWithdrawRecord, tvNoDataHintWithDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

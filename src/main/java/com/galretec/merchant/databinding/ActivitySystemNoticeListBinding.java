/*
 * Holds typed references to the system notice list screen's views: a refresh wrapper, a recycler
 * and a no-data hint inside a LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id and either returns a filled instance or
 * throws, naming the first child it could not find.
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

public final class ActivitySystemNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSystemNoticeList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSystemNoticeList;

  @NonNull
  public final TextView tvNoDataHintNotice;

  private ActivitySystemNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSystemNoticeList,
      @NonNull SmartRefreshLayout refreshLayoutSystemNoticeList,
      @NonNull TextView tvNoDataHintNotice) {
    this.rootView = rootView;
    this.recyclerSystemNoticeList = recyclerSystemNoticeList;
    this.refreshLayoutSystemNoticeList = refreshLayoutSystemNoticeList;
    this.tvNoDataHintNotice = tvNoDataHintNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build layout
    // params while leaving the view detached. Attaching, when asked, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_system_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNoticeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // only with id set to the view that was absent. For example, with the refresh layout missing,
    // the message names refreshLayout_systemNotice_list even if the hint text is also missing.
    missingId: {
      id = R.id.recycler_systemNotice_list;
      RecyclerView recyclerSystemNoticeList = rootView.findViewById(id);
      if (recyclerSystemNoticeList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_systemNotice_list;
      SmartRefreshLayout refreshLayoutSystemNoticeList = rootView.findViewById(id);
      if (refreshLayoutSystemNoticeList == null) {
        break missingId;
      }

      id = R.id.tvNoDataHintNotice;
      TextView tvNoDataHintNotice = rootView.findViewById(id);
      if (tvNoDataHintNotice == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new ActivitySystemNoticeListBinding((LinearLayout) rootView, recyclerSystemNoticeList,
          refreshLayoutSystemNoticeList, tvNoDataHintNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

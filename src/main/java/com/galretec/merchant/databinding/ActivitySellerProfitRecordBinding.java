/*
 * Binds the profit-record layout: a month selector row and its label, a no-data hint, a
 * sticky-header list and a SmartRefreshLayout wrapping it. Callers either use an inflate overload,
 * which inflates unattached, optionally adds the result to a parent, and calls bind, or call bind
 * on an existing view. bind resolves the five children by id in field order and throws, naming the
 * first missing id, before any instance is built. A returned binding therefore holds non-null
 * references for all five views.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivitySellerProfitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrProfitRecordMonth;

  @NonNull
  public final TextView noDataHintRecord;

  @NonNull
  public final StickyListHeadersListView recyclerSellerCentreProfitMoney;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSellerCentreProfitMoney;

  @NonNull
  public final TextView tvProfitRecordMonth;

  private ActivitySellerProfitRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrProfitRecordMonth, @NonNull TextView noDataHintRecord,
      @NonNull StickyListHeadersListView recyclerSellerCentreProfitMoney,
      @NonNull SmartRefreshLayout refreshLayoutSellerCentreProfitMoney,
      @NonNull TextView tvProfitRecordMonth) {
    this.rootView = rootView;
    this.lnrProfitRecordMonth = lnrProfitRecordMonth;
    this.noDataHintRecord = noDataHintRecord;
    this.recyclerSellerCentreProfitMoney = recyclerSellerCentreProfitMoney;
    this.refreshLayoutSellerCentreProfitMoney = refreshLayoutSellerCentreProfitMoney;
    this.tvProfitRecordMonth = tvProfitRecordMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerProfitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerProfitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_profit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerProfitRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lnr_profit_record_month;
      LinearLayout lnrProfitRecordMonth = rootView.findViewById(id);
      if (lnrProfitRecordMonth == null) {
        break missingId;
      }

      // The no-data hint is looked up like the other views and must be present even when the list
      // has data. A layout without it makes bind throw.
      id = R.id.noDataHint_record;
      TextView noDataHintRecord = rootView.findViewById(id);
      if (noDataHintRecord == null) {
        break missingId;
      }

      // Despite the recycler prefix on its id, the lookup is typed as StickyListHeadersListView,
      // so the view under this id must be that class or a subclass. A RecyclerView here would fail
      // with ClassCastException.
      id = R.id.recycler_sellerCentre_profitMoney;
      StickyListHeadersListView recyclerSellerCentreProfitMoney = rootView.findViewById(id);
      if (recyclerSellerCentreProfitMoney == null) {
        break missingId;
      }

      // The refresh layout is found by id anywhere under rootView. A SmartRefreshLayout used as
      // the root would not match unless it carried this id, and the later cast requires the root
      // to be a LinearLayout anyway.
      id = R.id.refreshLayout_sellerCentre_profitMoney;
      SmartRefreshLayout refreshLayoutSellerCentreProfitMoney = rootView.findViewById(id);
      if (refreshLayoutSellerCentreProfitMoney == null) {
        break missingId;
      }

      id = R.id.tv_profit_record_month;
      TextView tvProfitRecordMonth = rootView.findViewById(id);
      if (tvProfitRecordMonth == null) {
        break missingId;
      }

      // Construction happens only after all five lookups pass. If, say, only the month label is
      // missing, the code breaks at the last check with id set to R.id.tv_profit_record_month, and
      // no object is created.
      return new ActivitySellerProfitRecordBinding((LinearLayout) rootView, lnrProfitRecordMonth,
          noDataHintRecord, recyclerSellerCentreProfitMoney, refreshLayoutSellerCentreProfitMoney,
          tvProfitRecordMonth);
    }
    // Produces a readable name such as the full resource name of the missing id for the exception
    // message. The message is built with concat, so the name must be non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds six TextViews from the include_layout_withdraw_record_details layout into one immutable
 * holder. Unlike the other bindings here, it has a single inflate, which adds the layout's content
 * straight into a required parent and then binds from that parent. As a result, getRoot returns
 * the parent itself rather than a view created by the inflation. bind takes any View, so any view
 * whose subtree holds all six ids can be bound.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutWithdrawRecordDetailsBinding implements ViewBinding {
  /**
   * Held as a plain View because bind accepts any root type and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvWithdrawDetailsBalance;

  @NonNull
  public final TextView tvWithdrawDetailsDes;

  @NonNull
  public final TextView tvWithdrawDetailsFreezeAccount;

  @NonNull
  public final TextView tvWithdrawDetailsMoney;

  @NonNull
  public final TextView tvWithdrawDetailsTime;

  @NonNull
  public final TextView tvWithdrawDetailsTitle;

  private IncludeLayoutWithdrawRecordDetailsBinding(@NonNull View rootView,
      @NonNull TextView tvWithdrawDetailsBalance, @NonNull TextView tvWithdrawDetailsDes,
      @NonNull TextView tvWithdrawDetailsFreezeAccount, @NonNull TextView tvWithdrawDetailsMoney,
      @NonNull TextView tvWithdrawDetailsTime, @NonNull TextView tvWithdrawDetailsTitle) {
    this.rootView = rootView;
    this.tvWithdrawDetailsBalance = tvWithdrawDetailsBalance;
    this.tvWithdrawDetailsDes = tvWithdrawDetailsDes;
    this.tvWithdrawDetailsFreezeAccount = tvWithdrawDetailsFreezeAccount;
    this.tvWithdrawDetailsMoney = tvWithdrawDetailsMoney;
    this.tvWithdrawDetailsTime = tvWithdrawDetailsTime;
    this.tvWithdrawDetailsTitle = tvWithdrawDetailsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutWithdrawRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails fast with the
    // parameter name before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so its
    // result is not kept; bind then searches parent's whole subtree.
    inflater.inflate(R.layout.include_layout_withdraw_record_details, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeLayoutWithdrawRecordDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked from balance to title, and if several are absent only the first in this
    // order is reported. For example, with both des and time missing, the message names
    // tv_withdraw_details_des.
    missingId: {
      id = R.id.tv_withdraw_details_balance;
      TextView tvWithdrawDetailsBalance = rootView.findViewById(id);
      if (tvWithdrawDetailsBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_details_des;
      TextView tvWithdrawDetailsDes = rootView.findViewById(id);
      if (tvWithdrawDetailsDes == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_details_freezeAccount;
      TextView tvWithdrawDetailsFreezeAccount = rootView.findViewById(id);
      if (tvWithdrawDetailsFreezeAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_details_money;
      TextView tvWithdrawDetailsMoney = rootView.findViewById(id);
      if (tvWithdrawDetailsMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_details_time;
      TextView tvWithdrawDetailsTime = rootView.findViewById(id);
      if (tvWithdrawDetailsTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_details_title;
      TextView tvWithdrawDetailsTitle = rootView.findViewById(id);
      if (tvWithdrawDetailsTitle == null) {
        break missingId;
      }

      return new IncludeLayoutWithdrawRecordDetailsBinding(rootView, tvWithdrawDetailsBalance,
          tvWithdrawDetailsDes, tvWithdrawDetailsFreezeAccount, tvWithdrawDetailsMoney,
          tvWithdrawDetailsTime, tvWithdrawDetailsTitle);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // instead of showing its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and non-null, because construction happens only in bind after every lookup
 * passes.
 */
public final class ActivityCollectMoneyItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the de.hdodenhof circleimageview library. bind casts the view at
   * iv_collectMoney_details_portrait to it, so a plain ImageView under that ID throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCollectMoneyDetailsPortrait;

  @NonNull
  public final TextView tvCollectMoneyDetailsCheapAccount;

  @NonNull
  public final TextView tvCollectMoneyDetailsCreateTime;

  @NonNull
  public final TextView tvCollectMoneyDetailsDes;

  @NonNull
  public final TextView tvCollectMoneyDetailsMoney;

  @NonNull
  public final TextView tvCollectMoneyDetailsOrderAccount;

  @NonNull
  public final TextView tvCollectMoneyDetailsOrderNumber;

  @NonNull
  public final TextView tvCollectMoneyDetailsPayMethod;

  @NonNull
  public final TextView tvCollectMoneyDetailsPayNumber;

  @NonNull
  public final TextView tvCollectMoneyDetailsTitle;

  @NonNull
  public final TextView tvCollectMoneyDetailsTransactionStatus;

  /**
   * Parameter order must match the argument order in bind. The ten TextView parameters share one
   * type, so a swap among them would still compile but bind the wrong view to a field.
   */
  private ActivityCollectMoneyItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCollectMoneyDetailsPortrait,
      @NonNull TextView tvCollectMoneyDetailsCheapAccount,
      @NonNull TextView tvCollectMoneyDetailsCreateTime,
      @NonNull TextView tvCollectMoneyDetailsDes,
      @NonNull TextView tvCollectMoneyDetailsMoney,
      @NonNull TextView tvCollectMoneyDetailsOrderAccount,
      @NonNull TextView tvCollectMoneyDetailsOrderNumber,
      @NonNull TextView tvCollectMoneyDetailsPayMethod,
      @NonNull TextView tvCollectMoneyDetailsPayNumber,
      @NonNull TextView tvCollectMoneyDetailsTitle,
      @NonNull TextView tvCollectMoneyDetailsTransactionStatus) {
    this.rootView = rootView;
    this.ivCollectMoneyDetailsPortrait = ivCollectMoneyDetailsPortrait;
    this.tvCollectMoneyDetailsCheapAccount = tvCollectMoneyDetailsCheapAccount;
    this.tvCollectMoneyDetailsCreateTime = tvCollectMoneyDetailsCreateTime;
    this.tvCollectMoneyDetailsDes = tvCollectMoneyDetailsDes;
    this.tvCollectMoneyDetailsMoney = tvCollectMoneyDetailsMoney;
    this.tvCollectMoneyDetailsOrderAccount = tvCollectMoneyDetailsOrderAccount;
    this.tvCollectMoneyDetailsOrderNumber = tvCollectMoneyDetailsOrderNumber;
    this.tvCollectMoneyDetailsPayMethod = tvCollectMoneyDetailsPayMethod;
    this.tvCollectMoneyDetailsPayNumber = tvCollectMoneyDetailsPayNumber;
    this.tvCollectMoneyDetailsTitle = tvCollectMoneyDetailsTitle;
    this.tvCollectMoneyDetailsTransactionStatus = tvCollectMoneyDetailsTransactionStatus;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View type declared by ViewBinding, so no cast
   * is needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectMoneyItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. With no parent, the inflater
    // ignores the root element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectMoneyItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for root, because attaching is forced off here and
    // done by addView below. That call throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_collect_money_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failing lookup leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectMoneyItemDetailsBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The eleven lookups run in this order, so when several views are absent only the first is
      // reported. For example, with both tv_collectMoney_details_money and
      // tv_collectMoney_details_title missing, the message names the money view.
      id = R.id.iv_collectMoney_details_portrait;
      CircleImageView ivCollectMoneyDetailsPortrait = (CircleImageView) rootView.findViewById(id);
      if (ivCollectMoneyDetailsPortrait == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_cheapAccount;
      TextView tvCollectMoneyDetailsCheapAccount = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsCheapAccount == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_createTime;
      TextView tvCollectMoneyDetailsCreateTime = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_des;
      TextView tvCollectMoneyDetailsDes = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsDes == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_money;
      TextView tvCollectMoneyDetailsMoney = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsMoney == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_orderAccount;
      TextView tvCollectMoneyDetailsOrderAccount = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsOrderAccount == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_orderNumber;
      TextView tvCollectMoneyDetailsOrderNumber = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_payMethod;
      TextView tvCollectMoneyDetailsPayMethod = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_payNumber;
      TextView tvCollectMoneyDetailsPayNumber = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_details_title;
      TextView tvCollectMoneyDetailsTitle = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsTitle == null) {
        break missingId;
      }

      // This is the last check; passing it means all eleven references are non-null.
      id = R.id.tv_collectMoney_details_transactionStatus;
      TextView tvCollectMoneyDetailsTransactionStatus = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyDetailsTransactionStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for the first time here. A root of another type can pass
      // every lookup and still fail at this point with ClassCastException.
      return new ActivityCollectMoneyItemDetailsBinding((LinearLayout) rootView,
          ivCollectMoneyDetailsPortrait, tvCollectMoneyDetailsCheapAccount,
          tvCollectMoneyDetailsCreateTime, tvCollectMoneyDetailsDes, tvCollectMoneyDetailsMoney,
          tvCollectMoneyDetailsOrderAccount, tvCollectMoneyDetailsOrderNumber,
          tvCollectMoneyDetailsPayMethod, tvCollectMoneyDetailsPayNumber,
          tvCollectMoneyDetailsTitle, tvCollectMoneyDetailsTransactionStatus);
    }
    // id holds the ID that failed, and getResourceName renders it as package:type/entry, e.g.
    // <package>:id/tv_collectMoney_details_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a record row: a round portrait image and four TextViews, all under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves the five children in a fixed order and stops
 * at the first one absent. When all are found, bind passes them with the root to the private
 * constructor. The holder's fields are final, so the same view references stay valid for as long
 * as the holder is kept.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCollectMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as CircleImageView from the hdodenhof library, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final CircleImageView ivItemCollectMoneyPortrait;

  @NonNull
  public final TextView tvItemCollectMoneyAmount;

  @NonNull
  public final TextView tvItemCollectMoneySourceName;

  @NonNull
  public final TextView tvItemCollectMoneyStatus;

  @NonNull
  public final TextView tvItemCollectMoneyTime;

  /**
   * Parameters follow the field order. Bind is the only caller and passes views it has already
   * null-checked.
   */
  private ItemCollectMoneyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivItemCollectMoneyPortrait,
      @NonNull TextView tvItemCollectMoneyAmount,
      @NonNull TextView tvItemCollectMoneySourceName,
      @NonNull TextView tvItemCollectMoneyStatus,
      @NonNull TextView tvItemCollectMoneyTime) {
    this.rootView = rootView;
    this.ivItemCollectMoneyPortrait = ivItemCollectMoneyPortrait;
    this.tvItemCollectMoneyAmount = tvItemCollectMoneyAmount;
    this.tvItemCollectMoneySourceName = tvItemCollectMoneySourceName;
    this.tvItemCollectMoneyStatus = tvItemCollectMoneyStatus;
    this.tvItemCollectMoneyTime = tvItemCollectMoneyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row's root rather than parent. Attaching happens
    // separately through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMoneyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is portrait, amount, source name, status, time. If status and time are both
      // absent, the message names status, because id still holds its value when the break happens.
      id = R.id.iv_item_collectMoney_portrait;
      CircleImageView ivItemCollectMoneyPortrait = (CircleImageView) rootView.findViewById(id);
      if (ivItemCollectMoneyPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_collectMoney_amount;
      TextView tvItemCollectMoneyAmount = (TextView) rootView.findViewById(id);
      if (tvItemCollectMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_collectMoney_sourceName;
      TextView tvItemCollectMoneySourceName = (TextView) rootView.findViewById(id);
      if (tvItemCollectMoneySourceName == null) {
        break missingId;
      }

      id = R.id.tv_item_collectMoney_status;
      TextView tvItemCollectMoneyStatus = (TextView) rootView.findViewById(id);
      if (tvItemCollectMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_collectMoney_time;
      TextView tvItemCollectMoneyTime = (TextView) rootView.findViewById(id);
      if (tvItemCollectMoneyTime == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a LinearLayout, after all five lookups
      // have passed.
      return new ItemCollectMoneyRecordBinding((LinearLayout) rootView, ivItemCollectMoneyPortrait,
          tvItemCollectMoneyAmount, tvItemCollectMoneySourceName, tvItemCollectMoneyStatus,
          tvItemCollectMoneyTime);
    }
    // The remembered id is converted with the root view's resources. getResourceName throws
    // Resources.NotFoundException instead if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

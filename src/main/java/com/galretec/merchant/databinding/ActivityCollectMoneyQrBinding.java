package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityCollectMoneyQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollectMoneyQrCode;

  @NonNull
  public final TextView tvCollectMoneyRecord;

  @NonNull
  public final TextView tvCollectMoneySaveImg;

  /**
   * Private, so bind is the only way to obtain an instance, and it supplies only non-null views.
   */
  private ActivityCollectMoneyQrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollectMoneyQrCode, @NonNull TextView tvCollectMoneyRecord,
      @NonNull TextView tvCollectMoneySaveImg) {
    this.rootView = rootView;
    this.ivCollectMoneyQrCode = ivCollectMoneyQrCode;
    this.tvCollectMoneyRecord = tvCollectMoneyRecord;
    this.tvCollectMoneySaveImg = tvCollectMoneySaveImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectMoneyQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectMoneyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater produce fitting LayoutParams for root, while attachToParent
    // is honoured by the explicit addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_collect_money_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectMoneyQrBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is the QR image, the record text, then the save-image text. If several
      // are missing, the message names the first of these.
      id = R.id.iv_collectMoney_qrCode;
      ImageView ivCollectMoneyQrCode = (ImageView) rootView.findViewById(id);
      if (ivCollectMoneyQrCode == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_record;
      TextView tvCollectMoneyRecord = (TextView) rootView.findViewById(id);
      if (tvCollectMoneyRecord == null) {
        break missingId;
      }

      id = R.id.tv_collectMoney_saveImg;
      TextView tvCollectMoneySaveImg = (TextView) rootView.findViewById(id);
      if (tvCollectMoneySaveImg == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a non-LinearLayout root
      // gives ClassCastException here.
      return new ActivityCollectMoneyQrBinding((LinearLayout) rootView, ivCollectMoneyQrCode,
          tvCollectMoneyRecord, tvCollectMoneySaveImg);
    }
    // Converts the numeric ID left in id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

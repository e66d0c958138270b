/*
 * Maps the withdraw screen layout onto final typed fields: an EditText, a Button, two child
 * LinearLayouts, a RecyclerView, a ShadowContainer and ten TextViews. inflate builds the tree and
 * calls bind, which resolves sixteen child ids in a fixed order and throws on the first absent
 * one. lnrWithdraw is not looked up; it is the root itself, so the binding holds the same
 * LinearLayout under two names.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.ShadowContainer;
import com.galretec.merchant.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWithdrawExe;

  @NonNull
  public final EditText edtWithdrawMoney;

  /**
   * Refers to the same object as rootView. bind assigns it from the root rather than from a
   * lookup, so there is no separate view with this name to search for.
   */
  @NonNull
  public final LinearLayout lnrWithdraw;

  @NonNull
  public final LinearLayout lnrWithdrawBankCard;

  @NonNull
  public final LinearLayout lnrWithdrawRecord;

  @NonNull
  public final RecyclerView recyclerWithdrawList;

  /**
   * Typed as ShadowContainer from com.galretec.common.widgets, so the view with id scTextBanner
   * must be assignable to that class.
   */
  @NonNull
  public final ShadowContainer scTextBanner;

  @NonNull
  public final TextView tvWithdrawAllGo;

  @NonNull
  public final TextView tvWithdrawBalance;

  @NonNull
  public final TextView tvWithdrawBankCardNo;

  @NonNull
  public final TextView tvWithdrawBankName;

  @NonNull
  public final TextView tvWithdrawBankNum;

  @NonNull
  public final TextView tvWithdrawFeeMoney;

  @NonNull
  public final TextView tvWithdrawListNoData;

  @NonNull
  public final TextView tvWithdrawScope;

  @NonNull
  public final TextView tvWithdrawThanAll;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Only bind calls this, and it passes the root object for both rootView and lnrWithdraw, so
   * those two fields always hold the same view.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWithdrawExe, @NonNull EditText edtWithdrawMoney,
      @NonNull LinearLayout lnrWithdraw, @NonNull LinearLayout lnrWithdrawBankCard,
      @NonNull LinearLayout lnrWithdrawRecord, @NonNull RecyclerView recyclerWithdrawList,
      @NonNull ShadowContainer scTextBanner, @NonNull TextView tvWithdrawAllGo,
      @NonNull TextView tvWithdrawBalance, @NonNull TextView tvWithdrawBankCardNo,
      @NonNull TextView tvWithdrawBankName, @NonNull TextView tvWithdrawBankNum,
      @NonNull TextView tvWithdrawFeeMoney, @NonNull TextView tvWithdrawListNoData,
      @NonNull TextView tvWithdrawScope, @NonNull TextView tvWithdrawThanAll,
      @NonNull TextView tvWithdrawTitle) {
    this.rootView = rootView;
    this.btnWithdrawExe = btnWithdrawExe;
    this.edtWithdrawMoney = edtWithdrawMoney;
    this.lnrWithdraw = lnrWithdraw;
    this.lnrWithdrawBankCard = lnrWithdrawBankCard;
    this.lnrWithdrawRecord = lnrWithdrawRecord;
    this.recyclerWithdrawList = recyclerWithdrawList;
    this.scTextBanner = scTextBanner;
    this.tvWithdrawAllGo = tvWithdrawAllGo;
    this.tvWithdrawBalance = tvWithdrawBalance;
    this.tvWithdrawBankCardNo = tvWithdrawBankCardNo;
    this.tvWithdrawBankName = tvWithdrawBankName;
    this.tvWithdrawBankNum = tvWithdrawBankNum;
    this.tvWithdrawFeeMoney = tvWithdrawFeeMoney;
    this.tvWithdrawListNoData = tvWithdrawListNoData;
    this.tvWithdrawScope = tvWithdrawScope;
    this.tvWithdrawThanAll = tvWithdrawThanAll;
    this.tvWithdrawTitle = tvWithdrawTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. With true the inflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first missing id wins. If edt_withdraw_money is absent, id still holds it when break
    // runs and none of the later lookups happen, so a layout missing several views reports only
    // the earliest in this order.
    missingId: {
      id = R.id.btn_withdraw_exe;
      Button btnWithdrawExe = rootView.findViewById(id);
      if (btnWithdrawExe == null) {
        break missingId;
      }

      id = R.id.edt_withdraw_money;
      EditText edtWithdrawMoney = rootView.findViewById(id);
      if (edtWithdrawMoney == null) {
        break missingId;
      }

      // There is no findViewById and no change to id here, because the root is reused as
      // lnrWithdraw. The cast throws ClassCastException if the root is not a LinearLayout, and
      // that happens before the remaining fourteen lookups run.
      LinearLayout lnrWithdraw = (LinearLayout) rootView;

      id = R.id.lnr_withdraw_bankCard;
      LinearLayout lnrWithdrawBankCard = rootView.findViewById(id);
      if (lnrWithdrawBankCard == null) {
        break missingId;
      }

      id = R.id.lnr_withdraw_record;
      LinearLayout lnrWithdrawRecord = rootView.findViewById(id);
      if (lnrWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.recycler_withdraw_list;
      RecyclerView recyclerWithdrawList = rootView.findViewById(id);
      if (recyclerWithdrawList == null) {
        break missingId;
      }

      id = R.id.scTextBanner;
      ShadowContainer scTextBanner = rootView.findViewById(id);
      if (scTextBanner == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_allGo;
      TextView tvWithdrawAllGo = rootView.findViewById(id);
      if (tvWithdrawAllGo == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_balance;
      TextView tvWithdrawBalance = rootView.findViewById(id);
      if (tvWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bankCardNo;
      TextView tvWithdrawBankCardNo = rootView.findViewById(id);
      if (tvWithdrawBankCardNo == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bankName;
      TextView tvWithdrawBankName = rootView.findViewById(id);
      if (tvWithdrawBankName == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bankNum;
      TextView tvWithdrawBankNum = rootView.findViewById(id);
      if (tvWithdrawBankNum == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_feeMoney;
      TextView tvWithdrawFeeMoney = rootView.findViewById(id);
      if (tvWithdrawFeeMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_listNoData;
      TextView tvWithdrawListNoData = rootView.findViewById(id);
      if (tvWithdrawListNoData == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_scope;
      TextView tvWithdrawScope = rootView.findViewById(id);
      if (tvWithdrawScope == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_than_all;
      TextView tvWithdrawThanAll = rootView.findViewById(id);
      if (tvWithdrawThanAll == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTitle;
      TextView tvWithdrawTitle = rootView.findViewById(id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share the TextView type, so a swap would still compile but bind the wrong view.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdrawExe, edtWithdrawMoney,
          lnrWithdraw, lnrWithdrawBankCard, lnrWithdrawRecord, recyclerWithdrawList, scTextBanner,
          tvWithdrawAllGo, tvWithdrawBalance, tvWithdrawBankCardNo, tvWithdrawBankName,
          tvWithdrawBankNum, tvWithdrawFeeMoney, tvWithdrawListNoData, tvWithdrawScope,
          tvWithdrawThanAll, tvWithdrawTitle);
    }
    // getResourceName resolves id against the root's resources. For example, when only the fee
    // text view is absent, the message carries a full name ending in id/tv_withdraw_feeMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

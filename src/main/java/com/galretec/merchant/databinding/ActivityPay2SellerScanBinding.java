/*
 * Binds the activity_pay2_seller_scan layout and exposes its pay button, amount EditText,
 * CircleImageView portrait, two LinearLayout rows and seven text views as final fields. inflate
 * inflates without attaching, optionally adds the root to parent, and passes it to bind. bind
 * looks up each of the twelve children in field order, and the first one it cannot find ends
 * binding with a NullPointerException that names its resource. The root must be a LinearLayout.
 * Several ids match those used by ActivityPay2SellerBinding, so both classes read the same R.id
 * constants.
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
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPay2SellerScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay2SellerPayCertain;

  /**
   * The amount field is bound as an EditText, so the view under edt_pay2Seller_money must be that
   * class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edtPay2SellerMoney;

  @NonNull
  public final CircleImageView ivPay2SellerPortrait;

  @NonNull
  public final LinearLayout lnrPay2SellerBalance;

  @NonNull
  public final LinearLayout lnrPay2SellerCoupon;

  @NonNull
  public final TextView tvPay2SellerBalance;

  @NonNull
  public final TextView tvPay2SellerBuckleCoinCnt;

  @NonNull
  public final TextView tvPay2SellerBuckleCoinRate;

  @NonNull
  public final TextView tvPay2SellerCoupon;

  @NonNull
  public final TextView tvPay2SellerName;

  @NonNull
  public final TextView tvPay2SellerPayOrCollect;

  @NonNull
  public final TextView tvPay2SellerRealAmount;

  private ActivityPay2SellerScanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay2SellerPayCertain, @NonNull EditText edtPay2SellerMoney,
      @NonNull CircleImageView ivPay2SellerPortrait, @NonNull LinearLayout lnrPay2SellerBalance,
      @NonNull LinearLayout lnrPay2SellerCoupon, @NonNull TextView tvPay2SellerBalance,
      @NonNull TextView tvPay2SellerBuckleCoinCnt, @NonNull TextView tvPay2SellerBuckleCoinRate,
      @NonNull TextView tvPay2SellerCoupon, @NonNull TextView tvPay2SellerName,
      @NonNull TextView tvPay2SellerPayOrCollect, @NonNull TextView tvPay2SellerRealAmount) {
    this.rootView = rootView;
    this.btnPay2SellerPayCertain = btnPay2SellerPayCertain;
    this.edtPay2SellerMoney = edtPay2SellerMoney;
    this.ivPay2SellerPortrait = ivPay2SellerPortrait;
    this.lnrPay2SellerBalance = lnrPay2SellerBalance;
    this.lnrPay2SellerCoupon = lnrPay2SellerCoupon;
    this.tvPay2SellerBalance = tvPay2SellerBalance;
    this.tvPay2SellerBuckleCoinCnt = tvPay2SellerBuckleCoinCnt;
    this.tvPay2SellerBuckleCoinRate = tvPay2SellerBuckleCoinRate;
    this.tvPay2SellerCoupon = tvPay2SellerCoupon;
    this.tvPay2SellerName = tvPay2SellerName;
    this.tvPay2SellerPayOrCollect = tvPay2SellerPayOrCollect;
    this.tvPay2SellerRealAmount = tvPay2SellerRealAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPay2SellerScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay2SellerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.activity_pay2_seller_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay2SellerScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id.btn_pay2Seller_payCertain is the same constant used by ActivityPay2SellerBinding,
      // because ids are global to the app; each binding searches only its own tree.
      id = R.id.btn_pay2Seller_payCertain;
      Button btnPay2SellerPayCertain = rootView.findViewById(id);
      if (btnPay2SellerPayCertain == null) {
        break missingId;
      }

      // This lookup runs second, so if edt_pay2Seller_money is missing, only the button has been
      // checked and the other ten views are never searched.
      id = R.id.edt_pay2Seller_money;
      EditText edtPay2SellerMoney = rootView.findViewById(id);
      if (edtPay2SellerMoney == null) {
        break missingId;
      }

      id = R.id.iv_pay2Seller_portrait;
      CircleImageView ivPay2SellerPortrait = rootView.findViewById(id);
      if (ivPay2SellerPortrait == null) {
        break missingId;
      }

      id = R.id.lnr_pay2Seller_balance;
      LinearLayout lnrPay2SellerBalance = rootView.findViewById(id);
      if (lnrPay2SellerBalance == null) {
        break missingId;
      }

      id = R.id.lnr_pay2Seller_coupon;
      LinearLayout lnrPay2SellerCoupon = rootView.findViewById(id);
      if (lnrPay2SellerCoupon == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_balance;
      TextView tvPay2SellerBalance = rootView.findViewById(id);
      if (tvPay2SellerBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_buckleCoinCnt;
      TextView tvPay2SellerBuckleCoinCnt = rootView.findViewById(id);
      if (tvPay2SellerBuckleCoinCnt == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_buckleCoinRate;
      TextView tvPay2SellerBuckleCoinRate = rootView.findViewById(id);
      if (tvPay2SellerBuckleCoinRate == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_coupon;
      TextView tvPay2SellerCoupon = rootView.findViewById(id);
      if (tvPay2SellerCoupon == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_name;
      TextView tvPay2SellerName = rootView.findViewById(id);
      if (tvPay2SellerName == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_payOrCollect;
      TextView tvPay2SellerPayOrCollect = rootView.findViewById(id);
      if (tvPay2SellerPayOrCollect == null) {
        break missingId;
      }

      id = R.id.tv_pay2Seller_realAmount;
      TextView tvPay2SellerRealAmount = rootView.findViewById(id);
      if (tvPay2SellerRealAmount == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root is cast to LinearLayout here and
      // throws ClassCastException for any other root type.
      return new ActivityPay2SellerScanBinding((LinearLayout) rootView, btnPay2SellerPayCertain,
          edtPay2SellerMoney, ivPay2SellerPortrait, lnrPay2SellerBalance, lnrPay2SellerCoupon,
          tvPay2SellerBalance, tvPay2SellerBuckleCoinCnt, tvPay2SellerBuckleCoinRate,
          tvPay2SellerCoupon, tvPay2SellerName, tvPay2SellerPayOrCollect, tvPay2SellerRealAmount);
    }
    // id still holds the constant from the lookup that broke out of the block, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the coupon verification layout: a LinearLayout root with a confirm button,
 * a code input of type EditTextImpl, a nested scroll container and eight text views. Either
 * inflate overload creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves the eleven children in the order listed and builds the instance only once all are
 * found, so callers never see a partly filled binding. A missing child ends in an exception naming
 * its resource.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.EditTextImpl;

public final class ActivityVerificationCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCouponVerifyCertain;

  /**
   * Declared as EditTextImpl, so the view under edt_verification_code must be that class or a
   * subclass. The assignment in bind relies on findViewById's generic return type, so a mismatch
   * shows up as a ClassCastException.
   */
  @NonNull
  public final EditTextImpl edtVerificationCode;

  @NonNull
  public final NestedScrollView svVerificationParent;

  @NonNull
  public final TextView tvCouponVerifyDeduction;

  @NonNull
  public final TextView tvCouponVerifyGuide;

  @NonNull
  public final TextView tvCouponVerifyInstruction;

  @NonNull
  public final TextView tvCouponVerifyLowestConsume;

  @NonNull
  public final TextView tvCouponVerifyPrice;

  @NonNull
  public final TextView tvCouponVerifyTitle;

  @NonNull
  public final TextView tvCouponVerifyWarn;

  @NonNull
  public final TextView tvVerificationCodeScan;

  private ActivityVerificationCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCouponVerifyCertain, @NonNull EditTextImpl edtVerificationCode,
      @NonNull NestedScrollView svVerificationParent,
      @NonNull TextView tvCouponVerifyDeduction, @NonNull TextView tvCouponVerifyGuide,
      @NonNull TextView tvCouponVerifyInstruction, @NonNull TextView tvCouponVerifyLowestConsume,
      @NonNull TextView tvCouponVerifyPrice, @NonNull TextView tvCouponVerifyTitle,
      @NonNull TextView tvCouponVerifyWarn, @NonNull TextView tvVerificationCodeScan) {
    this.rootView = rootView;
    this.btnCouponVerifyCertain = btnCouponVerifyCertain;
    this.edtVerificationCode = edtVerificationCode;
    this.svVerificationParent = svVerificationParent;
    this.tvCouponVerifyDeduction = tvCouponVerifyDeduction;
    this.tvCouponVerifyGuide = tvCouponVerifyGuide;
    this.tvCouponVerifyInstruction = tvCouponVerifyInstruction;
    this.tvCouponVerifyLowestConsume = tvCouponVerifyLowestConsume;
    this.tvCouponVerifyPrice = tvCouponVerifyPrice;
    this.tvCouponVerifyTitle = tvCouponVerifyTitle;
    this.tvCouponVerifyWarn = tvCouponVerifyWarn;
    this.tvVerificationCodeScan = tvVerificationCodeScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verification_coupon, parent, false);
    // Attaching through addView after inflating, rather than letting the inflater attach, means
    // bind always receives the layout's own root. The inflater, when asked to attach, returns the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup a single exit: break skips the constructor call
    // and falls through to the lines that read id. If tv_couponVerify_price and
    // tv_couponVerify_warn were both absent, the break happens at the price lookup, so only the
    // price id is reported.
    missingId: {
      id = R.id.btn_couponVerify_certain;
      Button btnCouponVerifyCertain = rootView.findViewById(id);
      if (btnCouponVerifyCertain == null) {
        break missingId;
      }

      id = R.id.edt_verification_code;
      EditTextImpl edtVerificationCode = rootView.findViewById(id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.sv_verification_parent;
      NestedScrollView svVerificationParent = rootView.findViewById(id);
      if (svVerificationParent == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_deduction;
      TextView tvCouponVerifyDeduction = rootView.findViewById(id);
      if (tvCouponVerifyDeduction == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_guide;
      TextView tvCouponVerifyGuide = rootView.findViewById(id);
      if (tvCouponVerifyGuide == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_instruction;
      TextView tvCouponVerifyInstruction = rootView.findViewById(id);
      if (tvCouponVerifyInstruction == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_lowestConsume;
      TextView tvCouponVerifyLowestConsume = rootView.findViewById(id);
      if (tvCouponVerifyLowestConsume == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_price;
      TextView tvCouponVerifyPrice = rootView.findViewById(id);
      if (tvCouponVerifyPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_title;
      TextView tvCouponVerifyTitle = rootView.findViewById(id);
      if (tvCouponVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_couponVerify_warn;
      TextView tvCouponVerifyWarn = rootView.findViewById(id);
      if (tvCouponVerifyWarn == null) {
        break missingId;
      }

      id = R.id.tv_verification_codeScan;
      TextView tvVerificationCodeScan = rootView.findViewById(id);
      if (tvVerificationCodeScan == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityVerificationCouponBinding((LinearLayout) rootView, btnCouponVerifyCertain,
          edtVerificationCode, svVerificationParent, tvCouponVerifyDeduction, tvCouponVerifyGuide,
          tvCouponVerifyInstruction, tvCouponVerifyLowestConsume, tvCouponVerifyPrice,
          tvCouponVerifyTitle, tvCouponVerifyWarn, tvVerificationCodeScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resolved resource name, and it is
    // raised before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

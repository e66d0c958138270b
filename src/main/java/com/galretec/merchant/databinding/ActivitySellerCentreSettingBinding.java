/*
 * Binds the settings layout, resolving one Button, one LinearLayout and nine TextViews from the
 * inflated tree into public final fields. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then defer to bind. bind is also the entry point for a view
 * inflated elsewhere. It checks the eleven ids one at a time in field order and stops at the first
 * absent view, so the exception names only that first gap even when several views are missing.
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
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * An instance exists only after all eleven lookups in bind have succeeded, because the constructor
 * is private and bind is the only caller. Code holding a binding can therefore use every field
 * without a null check.
 */
public final class ActivitySellerCentreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSettingExit;

  @NonNull
  public final LinearLayout lnrSettingIsValidated;

  @NonNull
  public final TextView tvSellerCentreSetEnterNetwork;

  @NonNull
  public final TextView tvSellerCentreSetImage;

  @NonNull
  public final TextView tvSellerCentreSetModify;

  @NonNull
  public final TextView tvSettingDeclare;

  @NonNull
  public final TextView tvSettingModifyPwd;

  @NonNull
  public final TextView tvSettingPayPwd;

  @NonNull
  public final TextView tvSettingPolicy;

  @NonNull
  public final TextView tvSettingProtocol;

  @NonNull
  public final TextView tvSettingValidate;

  private ActivitySellerCentreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSettingExit, @NonNull LinearLayout lnrSettingIsValidated,
      @NonNull TextView tvSellerCentreSetEnterNetwork, @NonNull TextView tvSellerCentreSetImage,
      @NonNull TextView tvSellerCentreSetModify, @NonNull TextView tvSettingDeclare,
      @NonNull TextView tvSettingModifyPwd, @NonNull TextView tvSettingPayPwd,
      @NonNull TextView tvSettingPolicy, @NonNull TextView tvSettingProtocol,
      @NonNull TextView tvSettingValidate) {
    this.rootView = rootView;
    this.btnSettingExit = btnSettingExit;
    this.lnrSettingIsValidated = lnrSettingIsValidated;
    this.tvSellerCentreSetEnterNetwork = tvSellerCentreSetEnterNetwork;
    this.tvSellerCentreSetImage = tvSellerCentreSetImage;
    this.tvSellerCentreSetModify = tvSellerCentreSetModify;
    this.tvSettingDeclare = tvSettingDeclare;
    this.tvSettingModifyPwd = tvSettingModifyPwd;
    this.tvSettingPayPwd = tvSettingPayPwd;
    this.tvSettingPolicy = tvSettingPolicy;
    this.tvSettingProtocol = tvSettingProtocol;
    this.tvSettingValidate = tvSettingValidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated settings layout. With true, LayoutInflater would
    // return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_seller_centre_setting, parent, false);
    // parent is dereferenced without a check here. Callers that pass true must also pass a real
    // ViewGroup, or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies exactly the view
    // that was missing. Reordering these steps changes which id a layout with several gaps
    // reports.
    missingId: {
      // findViewById searches the whole subtree under rootView, so a matching view nested at any
      // depth satisfies the lookup. If two views share an id, the first one found is used.
      id = R.id.btn_setting_exit;
      Button btnSettingExit = rootView.findViewById(id);
      if (btnSettingExit == null) {
        break missingId;
      }

      id = R.id.lnr_setting_isValidated;
      LinearLayout lnrSettingIsValidated = rootView.findViewById(id);
      if (lnrSettingIsValidated == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentreSet_enterNetwork;
      TextView tvSellerCentreSetEnterNetwork = rootView.findViewById(id);
      if (tvSellerCentreSetEnterNetwork == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentreSet_image;
      TextView tvSellerCentreSetImage = rootView.findViewById(id);
      if (tvSellerCentreSetImage == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentreSet_modify;
      TextView tvSellerCentreSetModify = rootView.findViewById(id);
      if (tvSellerCentreSetModify == null) {
        break missingId;
      }

      id = R.id.tv_setting_declare;
      TextView tvSettingDeclare = rootView.findViewById(id);
      if (tvSettingDeclare == null) {
        break missingId;
      }

      id = R.id.tv_setting_modifyPwd;
      TextView tvSettingModifyPwd = rootView.findViewById(id);
      if (tvSettingModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_setting_payPwd;
      TextView tvSettingPayPwd = rootView.findViewById(id);
      if (tvSettingPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_setting_policy;
      TextView tvSettingPolicy = rootView.findViewById(id);
      if (tvSettingPolicy == null) {
        break missingId;
      }

      id = R.id.tv_setting_protocol;
      TextView tvSettingProtocol = rootView.findViewById(id);
      if (tvSettingProtocol == null) {
        break missingId;
      }

      id = R.id.tv_setting_validate;
      TextView tvSettingValidate = rootView.findViewById(id);
      if (tvSettingValidate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type. The arguments
      // must follow the constructor's parameter order, because most of them share the TextView
      // type and a swap would still compile.
      return new ActivitySellerCentreSettingBinding((LinearLayout) rootView, btnSettingExit,
          lnrSettingIsValidated, tvSellerCentreSetEnterNetwork, tvSellerCentreSetImage,
          tvSellerCentreSetModify, tvSettingDeclare, tvSettingModifyPwd, tvSettingPayPwd,
          tvSettingPolicy, tvSettingProtocol, tvSettingValidate);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources, which would replace this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

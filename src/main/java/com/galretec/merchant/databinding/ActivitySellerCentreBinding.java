/*
 * Gives typed, non-null references to the seller centre screen's views, whose layout root is a
 * SmartRefreshLayout. The inflate overloads inflate R.layout.activity_seller_centre and pass the
 * root to bind. bind resolves eighteen child views by ID in field order and throws on the first
 * missing one. The refresh layout field is not looked up but taken as the root itself, so getRoot
 * and refreshLayoutSellerCentre return the same object, and refresh setup and content-view setup
 * act on one view.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySellerCentreBinding implements ViewBinding {
  /**
   * Kept private and typed as SmartRefreshLayout because bind casts the passed view to that type;
   * refreshLayoutSellerCentre holds the same reference.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivSellerCentrePortrait;

  /**
   * These row containers are separate from the TextViews with matching names further down; each is
   * its own reference, found by its own ID.
   */
  @NonNull
  public final LinearLayout lnrSellerCentreProfitDay;

  @NonNull
  public final LinearLayout lnrSellerCentreProfitSum;

  @NonNull
  public final LinearLayout lnrSellerCentreWithdraw;

  /**
   * Not found by ID: bind assigns the root view here, so this is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutSellerCentre;

  @NonNull
  public final TextView tvPrivateRate;

  @NonNull
  public final TextView tvSellerCentreBack;

  @NonNull
  public final TextView tvSellerCentreCoupon;

  @NonNull
  public final TextView tvSellerCentreMaterial;

  @NonNull
  public final TextView tvSellerCentreMenu;

  @NonNull
  public final TextView tvSellerCentreMoneyCode;

  @NonNull
  public final TextView tvSellerCentreName;

  @NonNull
  public final TextView tvSellerCentreOpenState;

  @NonNull
  public final TextView tvSellerCentreProfitDay;

  @NonNull
  public final TextView tvSellerCentreProfitSum;

  @NonNull
  public final TextView tvSellerCentreScan;

  @NonNull
  public final TextView tvSellerCentreSetting;

  @NonNull
  public final TextView tvSellerCentreVerify;

  @NonNull
  public final TextView tvSellerCentreWithdraw;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Many of them are
   * TextViews, so a swapped argument still compiles but binds the wrong view; any added view needs
   * the matching position in all three places.
   */
  private ActivitySellerCentreBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivSellerCentrePortrait, @NonNull LinearLayout lnrSellerCentreProfitDay,
      @NonNull LinearLayout lnrSellerCentreProfitSum,
      @NonNull LinearLayout lnrSellerCentreWithdraw,
      @NonNull SmartRefreshLayout refreshLayoutSellerCentre, @NonNull TextView tvPrivateRate,
      @NonNull TextView tvSellerCentreBack, @NonNull TextView tvSellerCentreCoupon,
      @NonNull TextView tvSellerCentreMaterial, @NonNull TextView tvSellerCentreMenu,
      @NonNull TextView tvSellerCentreMoneyCode, @NonNull TextView tvSellerCentreName,
      @NonNull TextView tvSellerCentreOpenState, @NonNull TextView tvSellerCentreProfitDay,
      @NonNull TextView tvSellerCentreProfitSum, @NonNull TextView tvSellerCentreScan,
      @NonNull TextView tvSellerCentreSetting, @NonNull TextView tvSellerCentreVerify,
      @NonNull TextView tvSellerCentreWithdraw) {
    this.rootView = rootView;
    this.ivSellerCentrePortrait = ivSellerCentrePortrait;
    this.lnrSellerCentreProfitDay = lnrSellerCentreProfitDay;
    this.lnrSellerCentreProfitSum = lnrSellerCentreProfitSum;
    this.lnrSellerCentreWithdraw = lnrSellerCentreWithdraw;
    this.refreshLayoutSellerCentre = refreshLayoutSellerCentre;
    this.tvPrivateRate = tvPrivateRate;
    this.tvSellerCentreBack = tvSellerCentreBack;
    this.tvSellerCentreCoupon = tvSellerCentreCoupon;
    this.tvSellerCentreMaterial = tvSellerCentreMaterial;
    this.tvSellerCentreMenu = tvSellerCentreMenu;
    this.tvSellerCentreMoneyCode = tvSellerCentreMoneyCode;
    this.tvSellerCentreName = tvSellerCentreName;
    this.tvSellerCentreOpenState = tvSellerCentreOpenState;
    this.tvSellerCentreProfitDay = tvSellerCentreProfitDay;
    this.tvSellerCentreProfitSum = tvSellerCentreProfitSum;
    this.tvSellerCentreScan = tvSellerCentreScan;
    this.tvSellerCentreSetting = tvSellerCentreSetting;
    this.tvSellerCentreVerify = tvSellerCentreVerify;
    this.tvSellerCentreWithdraw = tvSellerCentreWithdraw;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so bind receives the SmartRefreshLayout root itself. With
    // attachToParent true the root is added afterwards, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_seller_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup, so a break exits with id still naming the view that
    // was not found, and the lookups after it never run.
    missingId: {
      id = R.id.iv_sellerCentre_portrait;
      // Assigning to ImageView casts the generic findViewById result, so a view of another type
      // under this ID throws ClassCastException instead of breaking out.
      ImageView ivSellerCentrePortrait = rootView.findViewById(id);
      if (ivSellerCentrePortrait == null) {
        break missingId;
      }

      id = R.id.lnr_sellerCentre_profitDay;
      LinearLayout lnrSellerCentreProfitDay = rootView.findViewById(id);
      if (lnrSellerCentreProfitDay == null) {
        break missingId;
      }

      id = R.id.lnr_sellerCentre_profitSum;
      LinearLayout lnrSellerCentreProfitSum = rootView.findViewById(id);
      if (lnrSellerCentreProfitSum == null) {
        break missingId;
      }

      id = R.id.lnr_sellerCentre_withdraw;
      LinearLayout lnrSellerCentreWithdraw = rootView.findViewById(id);
      if (lnrSellerCentreWithdraw == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this field has no ID and no null check. A
      // root of another type throws ClassCastException here, before the remaining lookups.
      SmartRefreshLayout refreshLayoutSellerCentre = (SmartRefreshLayout) rootView;

      // Lookups resume after the cast and run in field order; from here on, the first missing
      // TextView decides the error message.
      id = R.id.tv_private_rate;
      TextView tvPrivateRate = rootView.findViewById(id);
      if (tvPrivateRate == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_back;
      TextView tvSellerCentreBack = rootView.findViewById(id);
      if (tvSellerCentreBack == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_coupon;
      TextView tvSellerCentreCoupon = rootView.findViewById(id);
      if (tvSellerCentreCoupon == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_material;
      TextView tvSellerCentreMaterial = rootView.findViewById(id);
      if (tvSellerCentreMaterial == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_menu;
      TextView tvSellerCentreMenu = rootView.findViewById(id);
      if (tvSellerCentreMenu == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_moneyCode;
      TextView tvSellerCentreMoneyCode = rootView.findViewById(id);
      if (tvSellerCentreMoneyCode == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_name;
      TextView tvSellerCentreName = rootView.findViewById(id);
      if (tvSellerCentreName == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_openState;
      TextView tvSellerCentreOpenState = rootView.findViewById(id);
      if (tvSellerCentreOpenState == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_profitDay;
      TextView tvSellerCentreProfitDay = rootView.findViewById(id);
      if (tvSellerCentreProfitDay == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_profitSum;
      TextView tvSellerCentreProfitSum = rootView.findViewById(id);
      if (tvSellerCentreProfitSum == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_scan;
      TextView tvSellerCentreScan = rootView.findViewById(id);
      if (tvSellerCentreScan == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_setting;
      TextView tvSellerCentreSetting = rootView.findViewById(id);
      if (tvSellerCentreSetting == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_verify;
      TextView tvSellerCentreVerify = rootView.findViewById(id);
      if (tvSellerCentreVerify == null) {
        break missingId;
      }

      id = R.id.tv_sellerCentre_withdraw;
      TextView tvSellerCentreWithdraw = rootView.findViewById(id);
      if (tvSellerCentreWithdraw == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as
      // refreshLayoutSellerCentre.
      return new ActivitySellerCentreBinding((SmartRefreshLayout) rootView, ivSellerCentrePortrait,
          lnrSellerCentreProfitDay, lnrSellerCentreProfitSum, lnrSellerCentreWithdraw,
          refreshLayoutSellerCentre, tvPrivateRate, tvSellerCentreBack, tvSellerCentreCoupon,
          tvSellerCentreMaterial, tvSellerCentreMenu, tvSellerCentreMoneyCode, tvSellerCentreName,
          tvSellerCentreOpenState, tvSellerCentreProfitDay, tvSellerCentreProfitSum,
          tvSellerCentreScan, tvSellerCentreSetting, tvSellerCentreVerify, tvSellerCentreWithdraw);
    }
    // Example: if only tv_sellerCentre_scan is absent, fourteen lookups succeed, the scan lookup
    // fails, and the three after it are skipped. The message is then "Missing required view with
    // ID: " followed by the full resource name of R.id.tv_sellerCentre_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

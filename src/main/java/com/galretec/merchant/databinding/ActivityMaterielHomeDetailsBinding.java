/*
 * Holds typed references to the views of the activity_materiel_home_details layout: a Banner, two
 * LinearLayout fields and twelve TextViews under a LinearLayout root. Both inflate overloads end
 * in bind, and callers can also call bind directly on a view tree they already have. bind looks up
 * the required ids in a fixed order and passes the results to the private constructor, so an
 * instance exists only when every lookup succeeded. Otherwise it throws, naming the resource of
 * the first missing id. All fields are final and set once, so a binding always points at the same
 * view objects.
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
import com.youth.banner.Banner;

public final class ActivityMaterielHomeDetailsBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the passed view to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerMaterielHomeDetails;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lnrMaterielHomeDetails;

  @NonNull
  public final LinearLayout lnrMaterielHomeDetailsAddress;

  @NonNull
  public final TextView tvMaterielHomeBack;

  @NonNull
  public final TextView tvMaterielHomeDetailsAddress;

  @NonNull
  public final TextView tvMaterielHomeDetailsAmount;

  @NonNull
  public final TextView tvMaterielHomeDetailsBuy;

  @NonNull
  public final TextView tvMaterielHomeDetailsCnt;

  @NonNull
  public final TextView tvMaterielHomeDetailsConsignee;

  @NonNull
  public final TextView tvMaterielHomeDetailsDes;

  @NonNull
  public final TextView tvMaterielHomeDetailsMinus;

  @NonNull
  public final TextView tvMaterielHomeDetailsName;

  @NonNull
  public final TextView tvMaterielHomeDetailsPhone;

  @NonNull
  public final TextView tvMaterielHomeDetailsPlus;

  @NonNull
  public final TextView tvMaterielHomeDetailsPrice;

  /**
   * Private so that instances come only from bind, which has already rejected null lookups; the
   * constructor itself stores the references without checking them.
   */
  private ActivityMaterielHomeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerMaterielHomeDetails, @NonNull LinearLayout lnrMaterielHomeDetails,
      @NonNull LinearLayout lnrMaterielHomeDetailsAddress, @NonNull TextView tvMaterielHomeBack,
      @NonNull TextView tvMaterielHomeDetailsAddress, @NonNull TextView tvMaterielHomeDetailsAmount,
      @NonNull TextView tvMaterielHomeDetailsBuy, @NonNull TextView tvMaterielHomeDetailsCnt,
      @NonNull TextView tvMaterielHomeDetailsConsignee, @NonNull TextView tvMaterielHomeDetailsDes,
      @NonNull TextView tvMaterielHomeDetailsMinus, @NonNull TextView tvMaterielHomeDetailsName,
      @NonNull TextView tvMaterielHomeDetailsPhone, @NonNull TextView tvMaterielHomeDetailsPlus,
      @NonNull TextView tvMaterielHomeDetailsPrice) {
    this.rootView = rootView;
    this.bannerMaterielHomeDetails = bannerMaterielHomeDetails;
    this.lnrMaterielHomeDetails = lnrMaterielHomeDetails;
    this.lnrMaterielHomeDetailsAddress = lnrMaterielHomeDetailsAddress;
    this.tvMaterielHomeBack = tvMaterielHomeBack;
    this.tvMaterielHomeDetailsAddress = tvMaterielHomeDetailsAddress;
    this.tvMaterielHomeDetailsAmount = tvMaterielHomeDetailsAmount;
    this.tvMaterielHomeDetailsBuy = tvMaterielHomeDetailsBuy;
    this.tvMaterielHomeDetailsCnt = tvMaterielHomeDetailsCnt;
    this.tvMaterielHomeDetailsConsignee = tvMaterielHomeDetailsConsignee;
    this.tvMaterielHomeDetailsDes = tvMaterielHomeDetailsDes;
    this.tvMaterielHomeDetailsMinus = tvMaterielHomeDetailsMinus;
    this.tvMaterielHomeDetailsName = tvMaterielHomeDetailsName;
    this.tvMaterielHomeDetailsPhone = tvMaterielHomeDetailsPhone;
    this.tvMaterielHomeDetailsPlus = tvMaterielHomeDetailsPlus;
    this.tvMaterielHomeDetailsPrice = tvMaterielHomeDetailsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterielHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only supplies layout params and
   * attaching is left to addView below. When attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static ActivityMaterielHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_materiel_home_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its resource id in id, so when findViewById returns null the break
   * leaves id naming that view. findViewById also matches rootView itself. Lookups stop at the
   * first miss: if both the phone and price views are absent, only the phone id is reported.
   */
  @NonNull
  public static ActivityMaterielHomeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error path. The local variable missingId
    // after the block can share this label's name because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.banner_materiel_home_details;
      Banner bannerMaterielHomeDetails = rootView.findViewById(id);
      if (bannerMaterielHomeDetails == null) {
        break missingId;
      }

      // The root stands in for this view, so there is no lookup or null check; the cast is
      // unchecked.
      LinearLayout lnrMaterielHomeDetails = (LinearLayout) rootView;

      id = R.id.lnr_materiel_home_details_address;
      LinearLayout lnrMaterielHomeDetailsAddress = rootView.findViewById(id);
      if (lnrMaterielHomeDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_back;
      TextView tvMaterielHomeBack = rootView.findViewById(id);
      if (tvMaterielHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_address;
      TextView tvMaterielHomeDetailsAddress = rootView.findViewById(id);
      if (tvMaterielHomeDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_amount;
      TextView tvMaterielHomeDetailsAmount = rootView.findViewById(id);
      if (tvMaterielHomeDetailsAmount == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_buy;
      TextView tvMaterielHomeDetailsBuy = rootView.findViewById(id);
      if (tvMaterielHomeDetailsBuy == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_cnt;
      TextView tvMaterielHomeDetailsCnt = rootView.findViewById(id);
      if (tvMaterielHomeDetailsCnt == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_consignee;
      TextView tvMaterielHomeDetailsConsignee = rootView.findViewById(id);
      if (tvMaterielHomeDetailsConsignee == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_des;
      TextView tvMaterielHomeDetailsDes = rootView.findViewById(id);
      if (tvMaterielHomeDetailsDes == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_minus;
      TextView tvMaterielHomeDetailsMinus = rootView.findViewById(id);
      if (tvMaterielHomeDetailsMinus == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_name;
      TextView tvMaterielHomeDetailsName = rootView.findViewById(id);
      if (tvMaterielHomeDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_phone;
      TextView tvMaterielHomeDetailsPhone = rootView.findViewById(id);
      if (tvMaterielHomeDetailsPhone == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_plus;
      TextView tvMaterielHomeDetailsPlus = rootView.findViewById(id);
      if (tvMaterielHomeDetailsPlus == null) {
        break missingId;
      }

      id = R.id.tv_materiel_home_details_price;
      TextView tvMaterielHomeDetailsPrice = rootView.findViewById(id);
      if (tvMaterielHomeDetailsPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen findViewById calls returned non-null views.
      return new ActivityMaterielHomeDetailsBinding((LinearLayout) rootView,
          bannerMaterielHomeDetails, lnrMaterielHomeDetails, lnrMaterielHomeDetailsAddress,
          tvMaterielHomeBack, tvMaterielHomeDetailsAddress, tvMaterielHomeDetailsAmount,
          tvMaterielHomeDetailsBuy, tvMaterielHomeDetailsCnt, tvMaterielHomeDetailsConsignee,
          tvMaterielHomeDetailsDes, tvMaterielHomeDetailsMinus, tvMaterielHomeDetailsName,
          tvMaterielHomeDetailsPhone, tvMaterielHomeDetailsPlus, tvMaterielHomeDetailsPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view, which is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

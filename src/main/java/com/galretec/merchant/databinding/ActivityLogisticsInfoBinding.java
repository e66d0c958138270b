/*
 * Gives typed access to the views of the activity_logistics_info layout: one ImageView, one
 * RecyclerView and three TextViews under a LinearLayout root. Either inflate overload builds the
 * tree and passes its root to bind. bind finds each required child by id and throws on the first
 * one that is absent; otherwise it returns an instance holding the root and all five children.
 * Every field is final and set only once, in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icYtLogisticsLogo;

  @NonNull
  public final RecyclerView recyclerLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsId;

  @NonNull
  public final TextView tvNoLogistics;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a view; no field is ever null.
   */
  private ActivityLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icYtLogisticsLogo, @NonNull RecyclerView recyclerLogisticsInfo,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsId,
      @NonNull TextView tvNoLogistics) {
    this.rootView = rootView;
    this.icYtLogisticsLogo = icYtLogisticsLogo;
    this.recyclerLogisticsInfo = recyclerLogisticsInfo;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsId = tvLogisticsId;
    this.tvNoLogistics = tvNoLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and no parent is there to
    // resolve its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds layout params from parent but leaves the
    // adding to the step below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sits in this labeled block; a null result breaks out with id still naming that
    // view, so the exception reports the first missing id in lookup order.
    missingId: {
      id = R.id.ic_yt_logistics_logo;
      ImageView icYtLogisticsLogo = (ImageView) rootView.findViewById(id);
      if (icYtLogisticsLogo == null) {
        break missingId;
      }

      id = R.id.recycler_logistics_info;
      RecyclerView recyclerLogisticsInfo = (RecyclerView) rootView.findViewById(id);
      if (recyclerLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = (TextView) rootView.findViewById(id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_id;
      TextView tvLogisticsId = (TextView) rootView.findViewById(id);
      if (tvLogisticsId == null) {
        break missingId;
      }

      id = R.id.tv_no_logistics;
      TextView tvNoLogistics = (TextView) rootView.findViewById(id);
      if (tvNoLogistics == null) {
        break missingId;
      }

      return new ActivityLogisticsInfoBinding((LinearLayout) rootView, icYtLogisticsLogo,
          recyclerLogisticsInfo, tvLogisticsCompany, tvLogisticsId, tvNoLogistics);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

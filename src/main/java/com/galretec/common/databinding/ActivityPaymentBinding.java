/*
 * Binds the payment layout's root and its three child views. inflate builds the view tree and
 * hands it to bind, which looks up each child by id and fails on the first one that is absent.
 */
package com.galretec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.R;

/**
 * Views of R.layout.activity_payment. Only bind() builds instances, so the three child fields are
 * never null.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentQrCode;

  @NonNull
  public final TextView tvPaymentLeftTime;

  @NonNull
  public final TextView tvPaymentRefresh;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentQrCode, @NonNull TextView tvPaymentLeftTime,
      @NonNull TextView tvPaymentRefresh) {
    this.rootView = rootView;
    this.ivPaymentQrCode = ivPaymentQrCode;
    this.tvPaymentLeftTime = tvPaymentLeftTime;
    this.tvPaymentRefresh = tvPaymentRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if tvPaymentLeftTime is absent, the error names that id and tvPaymentRefresh is
    // never searched.
    missingId: {
      id = R.id.ivPaymentQrCode;
      ImageView ivPaymentQrCode = rootView.findViewById(id);
      if (ivPaymentQrCode == null) {
        break missingId;
      }

      id = R.id.tvPaymentLeftTime;
      TextView tvPaymentLeftTime = rootView.findViewById(id);
      if (tvPaymentLeftTime == null) {
        break missingId;
      }

      id = R.id.tvPaymentRefresh;
      TextView tvPaymentRefresh = rootView.findViewById(id);
      if (tvPaymentRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, ivPaymentQrCode,
          tvPaymentLeftTime, tvPaymentRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

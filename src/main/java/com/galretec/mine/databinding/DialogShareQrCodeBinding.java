/*
 * Binds the dialog_share_qr_code layout to typed, final view fields so callers reach its children
 * without their own lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * which can also be called on a root inflated elsewhere. bind looks up each required child by ID
 * in a fixed order. It builds the instance through the private constructor only when all seven are
 * found, and otherwise throws before any instance exists.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class DialogShareQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final View shareNow;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvShopName;

  private DialogShareQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivBg, @NonNull ImageView ivQRCode, @NonNull View shareNow,
      @NonNull TextView tvInviteCode, @NonNull TextView tvScan, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivQRCode = ivQRCode;
    this.shareNow = shareNow;
    this.tvInviteCode = tvInviteCode;
    this.tvScan = tvScan;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // happens below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_share_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it still names the view that was missing: if
    // guideline and ivBg are found but ivQRCode is not, id holds R.id.ivQRCode and the later IDs
    // are never checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = (ImageView) rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.shareNow;
      View shareNow = rootView.findViewById(id);
      if (shareNow == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = (TextView) rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = (TextView) rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new DialogShareQrCodeBinding((ConstraintLayout) rootView, guideline, ivBg, ivQRCode,
          shareNow, tvInviteCode, tvScan, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the nine views of the real-name authentication layout: a TextView,
 * three ImageViews, three LinearLayouts and two EditTexts. inflate creates the view tree and
 * passes its root to bind. bind checks each ID in the order the fields are declared and builds the
 * holder only when all nine views exist. A missing view stops the checks at that point and raises
 * a NullPointerException with its resource name, so the later IDs are not examined.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityRealNameAuthenticateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout element at this ID may be any TextView subclass,
   * including Button.
   */
  @NonNull
  public final TextView btnIdAuthOcr;

  @NonNull
  public final ImageView ivIdAuthBack;

  @NonNull
  public final ImageView ivIdAuthFront;

  @NonNull
  public final ImageView ivIdAuthPortrait;

  @NonNull
  public final LinearLayout lnrIdAuthBack;

  @NonNull
  public final LinearLayout lnrIdAuthFront;

  @NonNull
  public final LinearLayout lnrIdAuthPortrait;

  /**
   * Both tvIdAuth fields are EditText, not TextView, so the layout must declare editable fields at
   * these IDs or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvIdAuthIdCard;

  @NonNull
  public final EditText tvIdAuthName;

  /**
   * Takes ten parameters: the root plus the nine views, in the same order that bind looks them up.
   */
  private ActivityRealNameAuthenticateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIdAuthOcr, @NonNull ImageView ivIdAuthBack,
      @NonNull ImageView ivIdAuthFront, @NonNull ImageView ivIdAuthPortrait,
      @NonNull LinearLayout lnrIdAuthBack, @NonNull LinearLayout lnrIdAuthFront,
      @NonNull LinearLayout lnrIdAuthPortrait, @NonNull EditText tvIdAuthIdCard,
      @NonNull EditText tvIdAuthName) {
    this.rootView = rootView;
    this.btnIdAuthOcr = btnIdAuthOcr;
    this.ivIdAuthBack = ivIdAuthBack;
    this.ivIdAuthFront = ivIdAuthFront;
    this.ivIdAuthPortrait = ivIdAuthPortrait;
    this.lnrIdAuthBack = lnrIdAuthBack;
    this.lnrIdAuthFront = lnrIdAuthFront;
    this.lnrIdAuthPortrait = lnrIdAuthPortrait;
    this.tvIdAuthIdCard = tvIdAuthIdCard;
    this.tvIdAuthName = tvIdAuthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root itself. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_real_name_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first check. If this ID is absent, the exception names btn_idAuth_ocr and no
      // other lookups run.
      id = R.id.btn_idAuth_ocr;
      TextView btnIdAuthOcr = rootView.findViewById(id);
      if (btnIdAuthOcr == null) {
        break missingId;
      }

      id = R.id.iv_idAuth_back;
      ImageView ivIdAuthBack = rootView.findViewById(id);
      if (ivIdAuthBack == null) {
        break missingId;
      }

      id = R.id.iv_idAuth_front;
      ImageView ivIdAuthFront = rootView.findViewById(id);
      if (ivIdAuthFront == null) {
        break missingId;
      }

      id = R.id.iv_idAuth_portrait;
      ImageView ivIdAuthPortrait = rootView.findViewById(id);
      if (ivIdAuthPortrait == null) {
        break missingId;
      }

      id = R.id.lnr_idAuth_back;
      LinearLayout lnrIdAuthBack = rootView.findViewById(id);
      if (lnrIdAuthBack == null) {
        break missingId;
      }

      id = R.id.lnr_idAuth_front;
      LinearLayout lnrIdAuthFront = rootView.findViewById(id);
      if (lnrIdAuthFront == null) {
        break missingId;
      }

      id = R.id.lnr_idAuth_portrait;
      LinearLayout lnrIdAuthPortrait = rootView.findViewById(id);
      if (lnrIdAuthPortrait == null) {
        break missingId;
      }

      id = R.id.tv_idAuth_idCard;
      EditText tvIdAuthIdCard = rootView.findViewById(id);
      if (tvIdAuthIdCard == null) {
        break missingId;
      }

      id = R.id.tv_idAuth_name;
      EditText tvIdAuthName = rootView.findViewById(id);
      if (tvIdAuthName == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException.
      return new ActivityRealNameAuthenticateBinding((LinearLayout) rootView, btnIdAuthOcr,
          ivIdAuthBack, ivIdAuthFront, ivIdAuthPortrait, lnrIdAuthBack, lnrIdAuthFront,
          lnrIdAuthPortrait, tvIdAuthIdCard, tvIdAuthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

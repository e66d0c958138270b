/*
 * Binds the activity_personal_info layout under a LinearLayout root: a CircleImageView for a
 * portrait plus TextViews for nickname, phone, tvPersonalQq and tvPersonalWechat. inflate produces
 * the view tree, and bind resolves the five ids in the order the fields are declared. bind either
 * returns a binding with every field set or throws at the first id it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPersonalPortrait2;

  @NonNull
  public final TextView tvPersonalNickName;

  @NonNull
  public final TextView tvPersonalPhone;

  @NonNull
  public final TextView tvPersonalQq;

  @NonNull
  public final TextView tvPersonalWechat;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPersonalPortrait2, @NonNull TextView tvPersonalNickName,
      @NonNull TextView tvPersonalPhone, @NonNull TextView tvPersonalQq,
      @NonNull TextView tvPersonalWechat) {
    this.rootView = rootView;
    this.ivPersonalPortrait2 = ivPersonalPortrait2;
    this.tvPersonalNickName = tvPersonalNickName;
    this.tvPersonalPhone = tvPersonalPhone;
    this.tvPersonalQq = tvPersonalQq;
    this.tvPersonalWechat = tvPersonalWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent without attaching; addView then attaches the
    // root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups share this block, and the first null breaks out with id set to that
    // lookup's id. For example, if tv_personal_phone and tv_personal_qq are both absent, only
    // tv_personal_phone is reported.
    missingId: {
      id = R.id.iv_personal_portrait2;
      // The generic findViewById result is cast to CircleImageView on assignment, so a differently
      // typed view under this id raises ClassCastException.
      CircleImageView ivPersonalPortrait2 = rootView.findViewById(id);
      if (ivPersonalPortrait2 == null) {
        break missingId;
      }

      id = R.id.tv_personal_nickName;
      TextView tvPersonalNickName = rootView.findViewById(id);
      if (tvPersonalNickName == null) {
        break missingId;
      }

      id = R.id.tv_personal_phone;
      TextView tvPersonalPhone = rootView.findViewById(id);
      if (tvPersonalPhone == null) {
        break missingId;
      }

      id = R.id.tv_personal_qq;
      TextView tvPersonalQq = rootView.findViewById(id);
      if (tvPersonalQq == null) {
        break missingId;
      }

      id = R.id.tv_personal_wechat;
      TextView tvPersonalWechat = rootView.findViewById(id);
      if (tvPersonalWechat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, ivPersonalPortrait2,
          tvPersonalNickName, tvPersonalPhone, tvPersonalQq, tvPersonalWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

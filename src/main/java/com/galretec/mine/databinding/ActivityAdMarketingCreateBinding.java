/*
 * Ties the activity_ad_marketing_create layout to six typed views: two EditText fields, the title
 * bar and three TextViews. inflate builds the view tree and passes its root to bind, which finds
 * each view by id and builds the binding only when every one is present. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

public final class ActivityAdMarketingCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdBody;

  @NonNull
  public final EditText etAdTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateAd;

  @NonNull
  public final TextView tvNickNames;

  @NonNull
  public final TextView tvRejectDes;

  /**
   * Private, so instances come only from bind, which checks each view for null before this call.
   */
  private ActivityAdMarketingCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAdBody, @NonNull EditText etAdTitle, @NonNull TitleBar titleBar,
      @NonNull TextView tvCreateAd, @NonNull TextView tvNickNames, @NonNull TextView tvRejectDes) {
    this.rootView = rootView;
    this.etAdBody = etAdBody;
    this.etAdTitle = etAdTitle;
    this.titleBar = titleBar;
    this.tvCreateAd = tvCreateAd;
    this.tvNickNames = tvNickNames;
    this.tvRejectDes = tvRejectDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdMarketingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdMarketingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the view is added only by the explicit addView below;
    // passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ad_marketing_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdMarketingCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Views are checked in this order, etAdBody first and tvRejectDes last; a null result breaks
    // out of the block, so only the first missing view is named even if later ones are missing
    // too.
    missingId: {
      id = R.id.etAdBody;
      EditText etAdBody = rootView.findViewById(id);
      if (etAdBody == null) {
        break missingId;
      }

      id = R.id.etAdTitle;
      EditText etAdTitle = rootView.findViewById(id);
      if (etAdTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreateAd;
      TextView tvCreateAd = rootView.findViewById(id);
      if (tvCreateAd == null) {
        break missingId;
      }

      id = R.id.tvNickNames;
      TextView tvNickNames = rootView.findViewById(id);
      if (tvNickNames == null) {
        break missingId;
      }

      id = R.id.tvRejectDes;
      TextView tvRejectDes = rootView.findViewById(id);
      if (tvRejectDes == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a LinearLayout.
      return new ActivityAdMarketingCreateBinding((LinearLayout) rootView, etAdBody, etAdTitle,
          titleBar, tvCreateAd, tvNickNames, tvRejectDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the layout and this binding disagree about a required view, for example a
    // layout with no etAdTitle view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

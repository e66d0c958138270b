/*
 * Binds activity_message_item_details to its LinearLayout root and two TextViews, messageTitle and
 * tvMsgDetailsContent. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves both ids in that order and either returns a binding or throws, naming the first id it
 * could not find.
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

public final class ActivityMessageItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView tvMsgDetailsContent;

  private ActivityMessageItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTitle, @NonNull TextView tvMsgDetailsContent) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
    this.tvMsgDetailsContent = tvMsgDetailsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageTitle;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tv_msgDetails_content;
      TextView tvMsgDetailsContent = rootView.findViewById(id);
      if (tvMsgDetailsContent == null) {
        break missingId;
      }

      return new ActivityMessageItemDetailsBinding((LinearLayout) rootView, messageTitle,
          tvMsgDetailsContent);
    }
    // Runs only after a break. id still holds the id of the failed lookup, so if only
    // tv_msgDetails_content is absent, the message names it rather than messageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

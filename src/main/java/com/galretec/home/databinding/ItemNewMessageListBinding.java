/*
 * Binds the item_new_message_list layout to typed fields for its ten child views. Both inflate()
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind(). bind()
 * looks up each child by id in a fixed order and then builds the immutable binding. If any lookup
 * returns null, bind() throws a NullPointerException that names the missing resource. getRoot()
 * returns the inflated ConstraintLayout.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.home.R;

public final class ItemNewMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final ConstraintLayout lytMsgContainer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final SettingBar sbShowMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewDivider;

  private ItemNewMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUnread,
      @NonNull ConstraintLayout lytMsgContainer, @NonNull RadioButton radioButton,
      @NonNull SettingBar sbShowMore, @NonNull TextView tvContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull View viewBottomDivider,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivUnread = ivUnread;
    this.lytMsgContainer = lytMsgContainer;
    this.radioButton = radioButton;
    this.sbShowMore = sbShowMore;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewBottomDivider = viewBottomDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that the return value is the inflated layout itself and not the
    // parent. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMessageListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the labeled block
    // knows which view was missing.
    int id;
    // The first null result breaks out of this block, which skips the constructor and falls
    // through to the throw. The checks after it never run.
    missingId: {
      id = R.id.ivUnread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.lytMsgContainer;
      ConstraintLayout lytMsgContainer = rootView.findViewById(id);
      if (lytMsgContainer == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sbShowMore;
      SettingBar sbShowMore = rootView.findViewById(id);
      if (sbShowMore == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = rootView.findViewById(id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown here.
      return new ItemNewMessageListBinding((ConstraintLayout) rootView, ivUnread, lytMsgContainer,
          radioButton, sbShowMore, tvContent, tvContentTitle, tvDate, tvTitle, viewBottomDivider,
          viewDivider);
    }
    // Reached only through a break. It turns the int id into its "package:type/entry" resource
    // name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

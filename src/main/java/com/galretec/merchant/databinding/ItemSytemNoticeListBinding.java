/*
 * Holds typed references to a system notice list card: a CardView root with a portrait image and
 * three text views for description, time and title. Callers either inflate it through one of the
 * inflate methods or pass an existing view to bind. Both routes check all four children before any
 * binding exists, so a caller never sees a partly filled object.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemSytemNoticeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItemNoticePortrait;

  @NonNull
  public final TextView tvItemNoticeDes;

  @NonNull
  public final TextView tvItemNoticeTime;

  @NonNull
  public final TextView tvItemNoticeTitle;

  private ItemSytemNoticeListBinding(@NonNull CardView rootView,
      @NonNull ImageView imgItemNoticePortrait, @NonNull TextView tvItemNoticeDes,
      @NonNull TextView tvItemNoticeTime, @NonNull TextView tvItemNoticeTitle) {
    this.rootView = rootView;
    this.imgItemNoticePortrait = imgItemNoticePortrait;
    this.tvItemNoticeDes = tvItemNoticeDes;
    this.tvItemNoticeTime = tvItemNoticeTime;
    this.tvItemNoticeTitle = tvItemNoticeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSytemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSytemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against the parent but not attached by the inflater, so the returned
    // view is the card itself. The addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_sytem_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSytemNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order portrait, description, time, title, and id is updated before each
    // one. For example, a layout lacking only the time view leaves id set to tv_item_notice_time,
    // and the error names it.
    missingId: {
      id = R.id.img_item_notice_portrait;
      ImageView imgItemNoticePortrait = rootView.findViewById(id);
      if (imgItemNoticePortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_notice_des;
      TextView tvItemNoticeDes = rootView.findViewById(id);
      if (tvItemNoticeDes == null) {
        break missingId;
      }

      id = R.id.tv_item_notice_time;
      TextView tvItemNoticeTime = rootView.findViewById(id);
      if (tvItemNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_item_notice_title;
      TextView tvItemNoticeTitle = rootView.findViewById(id);
      if (tvItemNoticeTitle == null) {
        break missingId;
      }

      return new ItemSytemNoticeListBinding((CardView) rootView, imgItemNoticePortrait,
          tvItemNoticeDes, tvItemNoticeTime, tvItemNoticeTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

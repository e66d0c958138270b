/*
 * Turns the item_message_list layout into a typed holder: inflate builds the view tree and hands
 * it to bind, bind finds one CheckBox and four TextViews by id and passes them with the root to
 * the private constructor, and the resulting fields give direct access without repeated lookups.
 * Callers that already have the inflated view can call bind alone. The holder keeps no state
 * beyond these final references, and the root must be a LinearLayout because bind casts it.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkItemMessage;

  @NonNull
  public final TextView tvItemMessageContent;

  @NonNull
  public final TextView tvItemMessageDate;

  @NonNull
  public final TextView tvItemMessageState;

  @NonNull
  public final TextView tvItemMessageTitle;

  private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkItemMessage,
      @NonNull TextView tvItemMessageContent, @NonNull TextView tvItemMessageDate,
      @NonNull TextView tvItemMessageState, @NonNull TextView tvItemMessageTitle) {
    this.rootView = rootView;
    this.chkItemMessage = chkItemMessage;
    this.tvItemMessageContent = tvItemMessageContent;
    this.tvItemMessageDate = tvItemMessageDate;
    this.tvItemMessageState = tvItemMessageState;
    this.tvItemMessageTitle = tvItemMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are not turned into layout
    // parameters and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.chk_item_message;
      CheckBox chkItemMessage = rootView.findViewById(id);
      if (chkItemMessage == null) {
        break missingId;
      }

      id = R.id.tv_item_message_content;
      TextView tvItemMessageContent = rootView.findViewById(id);
      if (tvItemMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_item_message_date;
      TextView tvItemMessageDate = rootView.findViewById(id);
      if (tvItemMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_item_message_state;
      TextView tvItemMessageState = rootView.findViewById(id);
      if (tvItemMessageState == null) {
        break missingId;
      }

      id = R.id.tv_item_message_title;
      TextView tvItemMessageTitle = rootView.findViewById(id);
      if (tvItemMessageTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException, even
      // after every lookup succeeded.
      return new ItemMessageListBinding((LinearLayout) rootView, chkItemMessage,
          tvItemMessageContent, tvItemMessageDate, tvItemMessageState, tvItemMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

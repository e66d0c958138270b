/*
 * Binds the include_order_confirm_detail layout to final fields: an EditText, a SwitchButton from
 * the app's widgets package, three TextViews, and the root LinearLayout, which is exposed a second
 * time as linearConfirmOrder. inflate creates the tree and gives its root to bind. bind returns a
 * binding only when every view it looks up exists.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.SwitchButton;

public final class IncludeOrderConfirmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNoteLeave;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the same
   * view.
   */
  @NonNull
  public final LinearLayout linearConfirmOrder;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvFreeValue;

  @NonNull
  public final TextView tvOrderBuyName;

  @NonNull
  public final TextView tvOrderBuyValue;

  private IncludeOrderConfirmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNoteLeave, @NonNull LinearLayout linearConfirmOrder,
      @NonNull SwitchButton switchButton, @NonNull TextView tvFreeValue,
      @NonNull TextView tvOrderBuyName, @NonNull TextView tvOrderBuyValue) {
    this.rootView = rootView;
    this.editNoteLeave = editNoteLeave;
    this.linearConfirmOrder = linearConfirmOrder;
    this.switchButton = switchButton;
    this.tvFreeValue = tvFreeValue;
    this.tvOrderBuyName = tvOrderBuyName;
    this.tvOrderBuyValue = tvOrderBuyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the view is attached below so that bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.include_order_confirm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderConfirmDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With edit_note_leave present but tv_free_value absent, the switch is found, id moves on to
    // tv_free_value, and the block is left with that id, so the message names tv_free_value.
    missingId: {
      id = R.id.edit_note_leave;
      EditText editNoteLeave = rootView.findViewById(id);
      if (editNoteLeave == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so there is no lookup or null check and id
      // is not updated; any missing view reported after this step is one of the later ids.
      LinearLayout linearConfirmOrder = (LinearLayout) rootView;

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_free_value;
      TextView tvFreeValue = rootView.findViewById(id);
      if (tvFreeValue == null) {
        break missingId;
      }

      id = R.id.tv_order_buy_name;
      TextView tvOrderBuyName = rootView.findViewById(id);
      if (tvOrderBuyName == null) {
        break missingId;
      }

      id = R.id.tv_order_buy_value;
      TextView tvOrderBuyValue = rootView.findViewById(id);
      if (tvOrderBuyValue == null) {
        break missingId;
      }

      return new IncludeOrderConfirmDetailBinding((LinearLayout) rootView, editNoteLeave,
          linearConfirmOrder, switchButton, tvFreeValue, tvOrderBuyName, tvOrderBuyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

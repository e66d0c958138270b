/*
 * Wraps include_keybord_view, a LinearLayout holding twelve required TextViews: ten digit keys
 * keyboard_0 to keyboard_9, plus keyboard_delete and keyboard_null. bind looks each one up in
 * order and throws a NullPointerException naming the first missing id. keyboardLinear is not
 * looked up by id; it is the root view itself, so it and getRoot return the same object. inflate
 * inflates the layout and then delegates to bind.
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

public final class IncludeKeybordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyboard0;

  @NonNull
  public final TextView keyboard1;

  @NonNull
  public final TextView keyboard2;

  @NonNull
  public final TextView keyboard3;

  @NonNull
  public final TextView keyboard4;

  @NonNull
  public final TextView keyboard5;

  @NonNull
  public final TextView keyboard6;

  @NonNull
  public final TextView keyboard7;

  @NonNull
  public final TextView keyboard8;

  @NonNull
  public final TextView keyboard9;

  @NonNull
  public final TextView keyboardDelete;

  /**
   * Same object as rootView; bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout keyboardLinear;

  @NonNull
  public final TextView keyboardNull;

  /**
   * Private; bind calls it only after all twelve key lookups have returned non-null.
   */
  private IncludeKeybordViewBinding(@NonNull LinearLayout rootView, @NonNull TextView keyboard0,
      @NonNull TextView keyboard1, @NonNull TextView keyboard2, @NonNull TextView keyboard3,
      @NonNull TextView keyboard4, @NonNull TextView keyboard5, @NonNull TextView keyboard6,
      @NonNull TextView keyboard7, @NonNull TextView keyboard8, @NonNull TextView keyboard9,
      @NonNull TextView keyboardDelete, @NonNull LinearLayout keyboardLinear,
      @NonNull TextView keyboardNull) {
    this.rootView = rootView;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardDelete = keyboardDelete;
    this.keyboardLinear = keyboardLinear;
    this.keyboardNull = keyboardNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKeybordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the keyboard root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKeybordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.include_keybord_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKeybordViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from digits 0 to 9, then delete, then the null key. If keyboard_3 and
    // keyboard_null are both missing, the message names keyboard_3.
    missingId: {
      id = R.id.keyboard_0;
      TextView keyboard0 = rootView.findViewById(id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      TextView keyboard1 = rootView.findViewById(id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      TextView keyboard2 = rootView.findViewById(id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      TextView keyboard3 = rootView.findViewById(id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      TextView keyboard4 = rootView.findViewById(id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_5;
      TextView keyboard5 = rootView.findViewById(id);
      if (keyboard5 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      TextView keyboard6 = rootView.findViewById(id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.keyboard_7;
      TextView keyboard7 = rootView.findViewById(id);
      if (keyboard7 == null) {
        break missingId;
      }

      id = R.id.keyboard_8;
      TextView keyboard8 = rootView.findViewById(id);
      if (keyboard8 == null) {
        break missingId;
      }

      id = R.id.keyboard_9;
      TextView keyboard9 = rootView.findViewById(id);
      if (keyboard9 == null) {
        break missingId;
      }

      id = R.id.keyboard_delete;
      TextView keyboardDelete = rootView.findViewById(id);
      if (keyboardDelete == null) {
        break missingId;
      }

      // No lookup or null check here because the root is cast directly. The cast throws
      // ClassCastException when the root is not a LinearLayout, before the keyboard_null lookup
      // runs.
      LinearLayout keyboardLinear = (LinearLayout) rootView;

      id = R.id.keyboard_null;
      TextView keyboardNull = rootView.findViewById(id);
      if (keyboardNull == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as keyboardLinear.
      return new IncludeKeybordViewBinding((LinearLayout) rootView, keyboard0, keyboard1, keyboard2,
          keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9,
          keyboardDelete, keyboardLinear, keyboardNull);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

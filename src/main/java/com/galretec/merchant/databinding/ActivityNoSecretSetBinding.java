/*
 * Gives typed access to the views of the activity_no_secret_set layout: a radio group, four radio
 * buttons, a SwitchButton and a protocol text view. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a tree inflated elsewhere. bind
 * looks up each child by id once and keeps it in a final field. A missing child stops binding with
 * a NullPointerException that names the resource, and the root must be a LinearLayout.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.suke.widget.SwitchButton;

public final class ActivityNoSecretSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgNoSecretSet;

  @NonNull
  public final RadioButton rgNoSecretSet1;

  @NonNull
  public final RadioButton rgNoSecretSet2;

  @NonNull
  public final RadioButton rgNoSecretSet3;

  @NonNull
  public final RadioButton rgNoSecretSet4;

  @NonNull
  public final SwitchButton sbNoSecretSet;

  @NonNull
  public final TextView tvNoSecretProtocol;

  private ActivityNoSecretSetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgNoSecretSet, @NonNull RadioButton rgNoSecretSet1,
      @NonNull RadioButton rgNoSecretSet2, @NonNull RadioButton rgNoSecretSet3,
      @NonNull RadioButton rgNoSecretSet4, @NonNull SwitchButton sbNoSecretSet,
      @NonNull TextView tvNoSecretProtocol) {
    this.rootView = rootView;
    this.rgNoSecretSet = rgNoSecretSet;
    this.rgNoSecretSet1 = rgNoSecretSet1;
    this.rgNoSecretSet2 = rgNoSecretSet2;
    this.rgNoSecretSet3 = rgNoSecretSet3;
    this.rgNoSecretSet4 = rgNoSecretSet4;
    this.sbNoSecretSet = sbNoSecretSet;
    this.tvNoSecretProtocol = tvNoSecretProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoSecretSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoSecretSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. The parent, when given, only supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_no_secret_set, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoSecretSetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view. If both rg_no_secret_set2 and
    // sb_no_secret_set are missing, id still holds rg_no_secret_set2 when the block exits, so only
    // that one is reported.
    missingId: {
      id = R.id.rg_no_secret_set;
      RadioGroup rgNoSecretSet = rootView.findViewById(id);
      if (rgNoSecretSet == null) {
        break missingId;
      }

      id = R.id.rg_no_secret_set1;
      RadioButton rgNoSecretSet1 = rootView.findViewById(id);
      if (rgNoSecretSet1 == null) {
        break missingId;
      }

      id = R.id.rg_no_secret_set2;
      RadioButton rgNoSecretSet2 = rootView.findViewById(id);
      if (rgNoSecretSet2 == null) {
        break missingId;
      }

      id = R.id.rg_no_secret_set3;
      RadioButton rgNoSecretSet3 = rootView.findViewById(id);
      if (rgNoSecretSet3 == null) {
        break missingId;
      }

      id = R.id.rg_no_secret_set4;
      RadioButton rgNoSecretSet4 = rootView.findViewById(id);
      if (rgNoSecretSet4 == null) {
        break missingId;
      }

      id = R.id.sb_no_secret_set;
      SwitchButton sbNoSecretSet = rootView.findViewById(id);
      if (sbNoSecretSet == null) {
        break missingId;
      }

      id = R.id.tv_no_secret_protocol;
      TextView tvNoSecretProtocol = rootView.findViewById(id);
      if (tvNoSecretProtocol == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityNoSecretSetBinding((LinearLayout) rootView, rgNoSecretSet, rgNoSecretSet1,
          rgNoSecretSet2, rgNoSecretSet3, rgNoSecretSet4, sbNoSecretSet, tvNoSecretProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_register_bind layout and exposes its button, checkbox, inner
 * LinearLayout and TextView as final fields. Both inflate overloads end in bind. bind looks up
 * each view by id under the root and builds the object only after all four are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * LinearLayout because bind casts it to that type.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class FragmentRegisterBindBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the same view object that was passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegisterExeBind;

  @NonNull
  public final CheckBox chkRegisterbindProtocol;

  @NonNull
  public final LinearLayout lnrRegisterbindProtocol;

  @NonNull
  public final TextView tvRegisterbindProtocol;

  /**
   * Private, so instances come only from bind, and only after every view has been checked
   * non-null.
   */
  private FragmentRegisterBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegisterExeBind, @NonNull CheckBox chkRegisterbindProtocol,
      @NonNull LinearLayout lnrRegisterbindProtocol, @NonNull TextView tvRegisterbindProtocol) {
    this.rootView = rootView;
    this.btnRegisterExeBind = btnRegisterExeBind;
    this.chkRegisterbindProtocol = chkRegisterbindProtocol;
    this.lnrRegisterbindProtocol = lnrRegisterbindProtocol;
    this.tvRegisterbindProtocol = tvRegisterbindProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent, and leaves attaching to the check below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_register_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both the checkbox and the TextView are absent, the message
    // names chk_registerbind_protocol.
    missingId: {
      id = R.id.btn_register_exeBind;
      Button btnRegisterExeBind = rootView.findViewById(id);
      if (btnRegisterExeBind == null) {
        break missingId;
      }

      id = R.id.chk_registerbind_protocol;
      CheckBox chkRegisterbindProtocol = rootView.findViewById(id);
      if (chkRegisterbindProtocol == null) {
        break missingId;
      }

      id = R.id.lnr_registerbind_protocol;
      LinearLayout lnrRegisterbindProtocol = rootView.findViewById(id);
      if (lnrRegisterbindProtocol == null) {
        break missingId;
      }

      id = R.id.tv_registerbind_protocol;
      TextView tvRegisterbindProtocol = rootView.findViewById(id);
      if (tvRegisterbindProtocol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentRegisterBindBinding((LinearLayout) rootView, btnRegisterExeBind,
          chkRegisterbindProtocol, lnrRegisterbindProtocol, tvRegisterbindProtocol);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_modify_phone_number2 to typed fields under a LinearLayout root: a Button, two
 * ClearEditText views from the app's widgets package and a TextView. Instances come only from
 * bind, reached directly or through either inflate overload. bind resolves the four ids in
 * declaration order and builds the binding when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.ClearEditText;

public final class ActivityModifyPhoneNumber2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyPhoneModify2;

  @NonNull
  public final ClearEditText edtModifyPhoneCheckCode2;

  @NonNull
  public final ClearEditText edtModifyPhonePhone2;

  @NonNull
  public final TextView tvModifyPhoneGetValidateCode2;

  /**
   * Stores the root and the four views as final fields. It does no checks of its own and relies on
   * bind having rejected null lookups.
   */
  private ActivityModifyPhoneNumber2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyPhoneModify2, @NonNull ClearEditText edtModifyPhoneCheckCode2,
      @NonNull ClearEditText edtModifyPhonePhone2,
      @NonNull TextView tvModifyPhoneGetValidateCode2) {
    this.rootView = rootView;
    this.btnModifyPhoneModify2 = btnModifyPhoneModify2;
    this.edtModifyPhoneCheckCode2 = edtModifyPhoneCheckCode2;
    this.edtModifyPhonePhone2 = edtModifyPhonePhone2;
    this.tvModifyPhoneGetValidateCode2 = tvModifyPhoneGetValidateCode2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneNumber2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added afterwards with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityModifyPhoneNumber2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_phone_number2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneNumber2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried. For example, if edt_modifyPhone_phone2 is missing,
    // the button and check-code lookups have passed and id equals R.id.edt_modifyPhone_phone2 at
    // the break.
    missingId: {
      id = R.id.btn_modifyPhone_modify2;
      Button btnModifyPhoneModify2 = rootView.findViewById(id);
      if (btnModifyPhoneModify2 == null) {
        break missingId;
      }

      id = R.id.edt_modifyPhone_checkCode2;
      ClearEditText edtModifyPhoneCheckCode2 = rootView.findViewById(id);
      if (edtModifyPhoneCheckCode2 == null) {
        break missingId;
      }

      id = R.id.edt_modifyPhone_phone2;
      ClearEditText edtModifyPhonePhone2 = rootView.findViewById(id);
      if (edtModifyPhonePhone2 == null) {
        break missingId;
      }

      id = R.id.tv_modifyPhone_getValidateCode2;
      TextView tvModifyPhoneGetValidateCode2 = rootView.findViewById(id);
      if (tvModifyPhoneGetValidateCode2 == null) {
        break missingId;
      }

      return new ActivityModifyPhoneNumber2Binding((LinearLayout) rootView, btnModifyPhoneModify2,
          edtModifyPhoneCheckCode2, edtModifyPhonePhone2, tvModifyPhoneGetValidateCode2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

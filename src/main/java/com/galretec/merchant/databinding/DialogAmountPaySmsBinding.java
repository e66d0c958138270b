/*
 * Inflates the dialog_amount_pay_sms layout, or wraps a tree already inflated from it, and
 * resolves five child views by ID into final fields. Every path ends in bind, which looks the
 * views up in a fixed order and throws on the first one that is missing. Otherwise it builds the
 * binding through the private constructor, with the root cast to LinearLayout.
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
import com.jungly.gridpasswordview.GridPasswordView;

public final class DialogAmountPaySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogInputSmsClose;

  @NonNull
  public final GridPasswordView pvInputSms;

  @NonNull
  public final TextView tvInputGetValidateCode;

  @NonNull
  public final TextView tvInputPwdSmsAmount;

  @NonNull
  public final TextView tvInputPwdSmsMobile;

  private DialogAmountPaySmsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogInputSmsClose, @NonNull GridPasswordView pvInputSms,
      @NonNull TextView tvInputGetValidateCode, @NonNull TextView tvInputPwdSmsAmount,
      @NonNull TextView tvInputPwdSmsMobile) {
    this.rootView = rootView;
    this.btnDialogInputSmsClose = btnDialogInputSmsClose;
    this.pvInputSms = pvInputSms;
    this.tvInputGetValidateCode = tvInputGetValidateCode;
    this.tvInputPwdSmsAmount = tvInputPwdSmsAmount;
    this.tvInputPwdSmsMobile = tvInputPwdSmsMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountPaySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountPaySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, and that root is what bind needs. Attaching, if requested, follows through
    // addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_amount_pay_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountPaySmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_dialog_inputSms_close;
      Button btnDialogInputSmsClose = rootView.findViewById(id);
      if (btnDialogInputSmsClose == null) {
        break missingId;
      }

      id = R.id.pv_input_sms;
      GridPasswordView pvInputSms = rootView.findViewById(id);
      if (pvInputSms == null) {
        break missingId;
      }

      id = R.id.tv_input_getValidateCode;
      TextView tvInputGetValidateCode = rootView.findViewById(id);
      if (tvInputGetValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_input_pwdSms_amount;
      TextView tvInputPwdSmsAmount = rootView.findViewById(id);
      if (tvInputPwdSmsAmount == null) {
        break missingId;
      }

      id = R.id.tv_input_pwdSms_mobile;
      TextView tvInputPwdSmsMobile = rootView.findViewById(id);
      if (tvInputPwdSmsMobile == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null, which matches the @NonNull contract on
      // every field.
      return new DialogAmountPaySmsBinding((LinearLayout) rootView, btnDialogInputSmsClose,
          pvInputSms, tvInputGetValidateCode, tvInputPwdSmsAmount, tvInputPwdSmsMobile);
    }
    // Turns the integer left in id into its resource name, so a missing pv_input_sms gives a
    // message ending with id/pv_input_sms, which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

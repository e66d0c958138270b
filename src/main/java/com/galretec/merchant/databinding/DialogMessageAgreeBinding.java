/*
 * Wraps the dialog_message_agree layout: inflate builds the view tree, then bind finds the two
 * buttons and the text view by ID and stores them with the LinearLayout root in one immutable
 * object. Callers then reach each view through a field instead of repeating lookups.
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

public final class DialogMessageAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelExit;

  @NonNull
  public final Button btnConfirmExit;

  @NonNull
  public final TextView tvDialogMsgInfo2;

  private DialogMessageAgreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelExit,
      @NonNull Button btnConfirmExit, @NonNull TextView tvDialogMsgInfo2) {
    this.rootView = rootView;
    this.btnCancelExit = btnCancelExit;
    this.btnConfirmExit = btnConfirmExit;
    this.tvDialogMsgInfo2 = tvDialogMsgInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply layout parameters. The
    // add is done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_message_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID. For
    // example, if btnConfirm_exit is absent, the message names btnConfirm_exit.
    missingId: {
      id = R.id.btnCancel_exit;
      Button btnCancelExit = rootView.findViewById(id);
      if (btnCancelExit == null) {
        break missingId;
      }

      id = R.id.btnConfirm_exit;
      Button btnConfirmExit = rootView.findViewById(id);
      if (btnConfirmExit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_info2;
      TextView tvDialogMsgInfo2 = rootView.findViewById(id);
      if (tvDialogMsgInfo2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DialogMessageAgreeBinding((LinearLayout) rootView, btnCancelExit, btnConfirmExit,
          tvDialogMsgInfo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

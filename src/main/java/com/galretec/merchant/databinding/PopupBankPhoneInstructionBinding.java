/*
 * Binds the popup_bank_phone_instruction layout and exposes its LinearLayout root and one button
 * found by id. Both inflate overloads inflate the layout and hand the result to bind. bind can
 * also wrap a view tree inflated elsewhere, as long as that tree contains the button.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupBankPhoneInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupBankKnow2;

  private PopupBankPhoneInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopupBankKnow2) {
    this.rootView = rootView;
    this.btnPopupBankKnow2 = btnPopupBankKnow2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBankPhoneInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBankPhoneInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the parent only shapes the layout parameters here, and
    // addView attaches the view only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_bank_phone_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBankPhoneInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_popup_bank_know2;
      Button btnPopupBankKnow2 = rootView.findViewById(id);
      if (btnPopupBankKnow2 == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout, the root type this class declares; a
      // root of any other type throws ClassCastException.
      return new PopupBankPhoneInstructionBinding((LinearLayout) rootView, btnPopupBankKnow2);
    }
    // Reached only when the button lookup returned null; the resource name of btn_popup_bank_know2
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_bank_holder_instruction layout: bind finds its single button by id under the
 * LinearLayout root and keeps both in final fields, and each inflate overload builds the view tree
 * before delegating to bind. If the layout lacks that button, bind throws instead of returning a
 * partly filled binding.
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

public final class PopupBankHolderInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupBankKnow1;

  private PopupBankHolderInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopupBankKnow1) {
    this.rootView = rootView;
    this.btnPopupBankKnow1 = btnPopupBankKnow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBankHolderInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBankHolderInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while addView
    // does the attaching; attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.popup_bank_holder_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBankHolderInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_popup_bank_know1;
      Button btnPopupBankKnow1 = rootView.findViewById(id);
      if (btnPopupBankKnow1 == null) {
        break missingId;
      }

      return new PopupBankHolderInstructionBinding((LinearLayout) rootView, btnPopupBankKnow1);
    }
    // Turns the numeric id left after the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

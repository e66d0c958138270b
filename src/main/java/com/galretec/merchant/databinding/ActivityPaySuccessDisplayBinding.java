/*
 * Wraps the activity_pay_success_display layout and exposes its finish Button beneath a
 * LinearLayout root; bind returns a binding only when that button is present and otherwise throws
 * a NullPointerException naming its id.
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

public final class ActivityPaySuccessDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPaySuccessFinish;

  private ActivityPaySuccessDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPaySuccessFinish) {
    this.rootView = rootView;
    this.btnPaySuccessFinish = btnPaySuccessFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_success_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one required view, this labeled block has a single break, taken when
    // btn_pay_success_finish is absent; otherwise the block returns.
    missingId: {
      id = R.id.btn_pay_success_finish;
      Button btnPaySuccessFinish = rootView.findViewById(id);
      if (btnPaySuccessFinish == null) {
        break missingId;
      }

      return new ActivityPaySuccessDisplayBinding((LinearLayout) rootView, btnPaySuccessFinish);
    }
    // getResourceName resolves the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

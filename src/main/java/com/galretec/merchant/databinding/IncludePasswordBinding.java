/*
 * Binds the include_password layout, a LinearLayout root holding six TextViews with ids password_1
 * to password_6, to the fields password1 through password6. inflate creates the tree and passes
 * its root to bind. bind resolves the ids in ascending order and returns a binding only when all
 * six exist.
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

public final class IncludePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numeric suffix matches the id suffix, so password1 is the view with id password_1; callers
   * that index the six views should keep that mapping.
   */
  @NonNull
  public final TextView password1;

  @NonNull
  public final TextView password2;

  @NonNull
  public final TextView password3;

  @NonNull
  public final TextView password4;

  @NonNull
  public final TextView password5;

  @NonNull
  public final TextView password6;

  private IncludePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView password1,
      @NonNull TextView password2, @NonNull TextView password3, @NonNull TextView password4,
      @NonNull TextView password5, @NonNull TextView password6) {
    this.rootView = rootView;
    this.password1 = password1;
    this.password2 = password2;
    this.password3 = password3;
    this.password4 = password4;
    this.password5 = password5;
    this.password6 = password6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attachToRoot stays false so
    // the call returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.include_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If password_4 is missing, password_1 to password_3 are found, id becomes password_4's id,
    // and the block is left without searching password_5 or password_6.
    missingId: {
      id = R.id.password_1;
      TextView password1 = rootView.findViewById(id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.password_2;
      TextView password2 = rootView.findViewById(id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.password_3;
      TextView password3 = rootView.findViewById(id);
      if (password3 == null) {
        break missingId;
      }

      id = R.id.password_4;
      TextView password4 = rootView.findViewById(id);
      if (password4 == null) {
        break missingId;
      }

      id = R.id.password_5;
      TextView password5 = rootView.findViewById(id);
      if (password5 == null) {
        break missingId;
      }

      id = R.id.password_6;
      TextView password6 = rootView.findViewById(id);
      if (password6 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException even
      // though all six views were found.
      return new IncludePasswordBinding((LinearLayout) rootView, password1, password2, password3,
          password4, password5, password6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

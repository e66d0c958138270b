/*
 * Binds the test screen layout to final typed fields: a ScrollView root holding four buttons, two
 * check boxes and a log text view. inflate creates the tree and delegates to bind. bind looks up
 * the seven children in a fixed order and throws on the first one absent, so a returned instance
 * has every field non-null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDelPreLoginCache;

  @NonNull
  public final Button btnGetToken;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPreLogin;

  @NonNull
  public final CheckBox cbAutoFinish;

  @NonNull
  public final CheckBox cbDialogMode;

  @NonNull
  public final TextView tvLog;

  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull Button btnDelPreLoginCache,
      @NonNull Button btnGetToken, @NonNull Button btnLogin, @NonNull Button btnPreLogin,
      @NonNull CheckBox cbAutoFinish, @NonNull CheckBox cbDialogMode, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.btnDelPreLoginCache = btnDelPreLoginCache;
    this.btnGetToken = btnGetToken;
    this.btnLogin = btnLogin;
    this.btnPreLogin = btnPreLogin;
    this.cbAutoFinish = cbAutoFinish;
    this.cbDialogMode = cbDialogMode;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload reaches here with a null parent and false. The tree is then inflated
   * without parent layout params and left detached for the caller to install.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null: if cb_auto_finish is absent, the two later ids are never
    // searched and the exception reports cb_auto_finish. findViewById also matches rootView
    // itself, not only its descendants.
    missingId: {
      id = R.id.btn_del_pre_login_cache;
      Button btnDelPreLoginCache = rootView.findViewById(id);
      if (btnDelPreLoginCache == null) {
        break missingId;
      }

      id = R.id.btn_get_token;
      Button btnGetToken = rootView.findViewById(id);
      if (btnGetToken == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_pre_login;
      Button btnPreLogin = rootView.findViewById(id);
      if (btnPreLogin == null) {
        break missingId;
      }

      id = R.id.cb_auto_finish;
      CheckBox cbAutoFinish = rootView.findViewById(id);
      if (cbAutoFinish == null) {
        break missingId;
      }

      id = R.id.cb_dialog_mode;
      CheckBox cbDialogMode = rootView.findViewById(id);
      if (cbDialogMode == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      // The ScrollView cast is the last step. It assumes the layout's root is a ScrollView and
      // throws ClassCastException otherwise.
      return new ActivityTestBinding((ScrollView) rootView, btnDelPreLoginCache, btnGetToken,
          btnLogin, btnPreLogin, cbAutoFinish, cbDialogMode, tvLog);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

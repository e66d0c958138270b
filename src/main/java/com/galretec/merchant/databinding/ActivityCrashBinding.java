/*
 * Holds direct references into the view tree inflated from R.layout.activity_crash: two
 * AppCompatButton views and a LottieAnimationView under a LinearLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves every child by id, then
 * either builds an instance or throws. All fields are final and set once by the private
 * constructor, so an instance always refers to one fully resolved tree.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galretec.merchant.R;

/**
 * Exception觸發時顯示的提示
 **/
public final class ActivityCrashBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCrashLog;

  @NonNull
  public final AppCompatButton btnCrashRestart;

  @NonNull
  public final LottieAnimationView lavSplashLottie;

  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCrashLog,
      @NonNull AppCompatButton btnCrashRestart, @NonNull LottieAnimationView lavSplashLottie) {
    this.rootView = rootView;
    this.btnCrashLog = btnCrashLog;
    this.btnCrashRestart = btnCrashRestart;
    this.lavSplashLottie = lavSplashLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false instead of attachToParent makes the inflater return the layout's own root
    // rather than parent, which is the view bind expects. Attaching is done by hand below, and
    // that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.btn_crash_log;
      AppCompatButton btnCrashLog = rootView.findViewById(id);
      if (btnCrashLog == null) {
        break missingId;
      }

      id = R.id.btn_crash_restart;
      AppCompatButton btnCrashRestart = rootView.findViewById(id);
      if (btnCrashRestart == null) {
        break missingId;
      }

      id = R.id.lavSplashLottie;
      LottieAnimationView lavSplashLottie = rootView.findViewById(id);
      if (lavSplashLottie == null) {
        break missingId;
      }

      return new ActivityCrashBinding((LinearLayout) rootView, btnCrashLog, btnCrashRestart,
          lavSplashLottie);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // btn_crash_log resolves but btn_crash_restart does not, the message names btn_crash_restart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Stand-in for the XPopup library (com.lxj.xpopup), not served: only the members the app calls.
 * A popup is a view hosted in an android.app.Dialog, created on the first show().
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder before the popup is shown. */
    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout that a subclass shows; 0 when it builds its view in createImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's content, by default from getImplLayoutId(). */
    protected View createImplView() {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Called once, after the popup is first shown and its content exists. */
    protected void onCreate() {
    }

    public View getPopupImplView() {
        return implView;
    }

    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Lets a subclass place the window, e.g. next to an anchor view. */
    protected void onWindowReady(Window window) {
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** A rounded rectangle background for the popups that build their own views. */
    protected GradientDrawable roundedBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    public BasePopupView show() {
        if (dialog == null) {
            implView = createImplView();
            if (implView != null && implView.getParent() == null) {
                addView(implView);
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getWindowWidth(), getWindowHeight());
            window.setGravity(getWindowGravity());
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            onWindowReady(window);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    /** Dismisses the popup, then runs the action. */
    public void dismissWith(Runnable action) {
        dismiss();
        if (action != null) {
            action.run();
        }
    }
}

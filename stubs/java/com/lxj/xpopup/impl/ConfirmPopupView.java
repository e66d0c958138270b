/*
 * Stand-in for the XPopup library (com.lxj.xpopup), not served: only the members the app calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A dialog with a title (hidden when empty), a content text and cancel/confirm buttons. Each
 * button dismisses the popup and then calls its listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected View createImplView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundedBackground(Color.WHITE));
        root.setPadding(dp(20), dp(20), dp(20), dp(8));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 15, Color.parseColor("#333333"));
            contentView.setGravity(Gravity.CENTER);
            contentView.setPadding(0, dp(12), 0, dp(12));
            root.addView(contentView);
        }
        View extra = createExtraView();
        if (extra != null) {
            root.addView(extra);
        }

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!isHideCancel) {
            TextView cancel = text(cancelText, 16, Color.parseColor("#666666"));
            // Cancel dismisses first and then calls onCancel, while XPopup calls onCancel before
            // dismissing.
            cancel.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
            buttons.addView(cancel, button());
        }
        TextView confirm = text(confirmText, 16, XPopup.getPrimaryColor());
        confirm.setOnClickListener(v -> onConfirmClick());
        buttons.addView(confirm, button());
        root.addView(buttons);
        return root;
    }

    private LinearLayout.LayoutParams button() {
        return new LinearLayout.LayoutParams(0, dp(48), 1f);
    }

    private TextView text(CharSequence value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A view shown between the content and the buttons; none here. */
    protected View createExtraView() {
        return null;
    }

    /**
     * Confirm also dismisses before onConfirm. XPopup calls onConfirm first and dismisses only
     * when auto-dismiss is on. A subclass overriding this method takes over both steps.
     */
    protected void onConfirmClick() {
        dismiss();
        if (confirmListener != null) confirmListener.onConfirm();
    }

    @Override
    protected int getWindowWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}

/*
 * Stand-in for the XPopup library (com.lxj.xpopup), not served: only the members the app calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A list of texts (with optional icons) placed below, or with PopupPosition.Top above, the
 * builder's atView. Choosing one dismisses the popup and reports its position and text.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundedBackground(Color.WHITE));
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), dp(12), dp(16), dp(12));
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(dp(8));
            }
            // The click dismisses before onSelect runs. XPopup's list popup calls onSelect first
            // and dismisses afterwards, and only when auto-dismiss is on, so here the listener
            // runs after the popup is already gone.
            item.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) selectListener.onSelect(position, data[position]);
            });
            root.addView(item);
        }
        return root;
    }

    @Override
    protected void onWindowReady(Window window) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = location[0] - frame.left;
        // With no popupPosition set, this stub always opens below the anchor, whereas XPopup picks
        // above or below by the room around it.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            params.y = frame.bottom - location[1];
        } else {
            window.setGravity(Gravity.TOP | Gravity.START);
            params.y = location[1] + anchor.getHeight() - frame.top;
        }
        window.setAttributes(params);
    }
}

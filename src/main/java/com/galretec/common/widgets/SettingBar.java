/*
 * Builds a horizontal row entirely in code. The constructor creates two TextViews, lets the left
 * one wrap its text and gives the right one all remaining width, then fills them from the layout's
 * text and hint attributes. The getters and setters read and change the two texts directly.
 */
package com.galretec.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a text on the left and a text on the right. A layout gives the left text as
 * android:text and the right one's hint as android:hint.
 */
public class SettingBar extends LinearLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels for the current density, so with density 2.0 each side gets 30
        // px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        leftView = new TextView(context);
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the right text fill all space left after the left text, so
        // its END gravity pins it to the row's right edge.
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        leftView.setText(array.getText(0));
        rightView.setHint(array.getText(1));
        array.recycle();
    }

    public CharSequence getLeftText() {
        return leftView.getText();
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }
}

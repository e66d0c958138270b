package com.galretec.merchant.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The merchant screens' on/off switch, drawn by the served switch-button library.
 */
public class SwitchButton extends com.suke.widget.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Stand-in for the XPopup library (com.lxj.xpopup), not served: only the members the app calls.
 */
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup shown in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

/*
 * Stand-in for the XPopup library (com.lxj.xpopup), not served: only the members the app calls.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** The options that XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public View atView;
    public PopupPosition popupPosition;
}

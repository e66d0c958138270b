/*
 * Stand-in for the TitleBar library (com.hjq.bar), not served: only the members the app calls.
 */
package com.hjq.bar;

import android.view.View;

/** Clicks on the three parts of a TitleBar; implementers override only the ones they need. */
public interface OnTitleBarListener {
    default void onLeftClick(View v) {
    }

    default void onTitleClick(View v) {
    }

    default void onRightClick(View v) {
    }
}

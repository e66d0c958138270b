package com.galretec.common.utils.statusbarutil;

import android.os.Build;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /**
     * True where a screen can draw under a transparent status bar (API 19 on), so its top views
     * need a top margin of the status bar height.
     */
    public static boolean isNeedSetStatusBarMargin() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}

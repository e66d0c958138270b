/*
 * Four static methods pass a tag and message to the android.util.Log method of the same level,
 * turning a null message into the text "null" through String.valueOf.
 */
package com.galretec.common.utils;

import android.util.Log;

/**
 * Logcat output with a tag.
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

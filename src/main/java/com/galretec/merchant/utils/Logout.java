package com.galretec.merchant.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logout {

    public static void e(String tag, String msg) {
        // Log refuses a null message, so it is printed as "null".
        Log.e(tag, String.valueOf(msg));
    }
}

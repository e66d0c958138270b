/*
 * Lazily creates one Handler on the main Looper; synchronized so concurrent first calls share a
 * single Handler.
 */
package com.galretec.merchant.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具：主线程 Handler
 */
public class ThreadManager {

    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}

package com.galretec.common.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galretec.common.LibApp;

/**
 * The installed app's version and build kind, read from its PackageInfo.
 */
public class AppConfig {

    public static final String versionName = packageInfo().versionName;

    public static final int versionCode = packageInfo().versionCode;

    public static String getVersionName() {
        return versionName;
    }

    /** True for a release build (the app is not debuggable). */
    public static boolean isPublishRelease() {
        return (LibApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    private static PackageInfo packageInfo() {
        Context context = LibApp.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

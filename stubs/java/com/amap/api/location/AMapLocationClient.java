/*
 * Stand-in for AMap's location client (com.amap.api:location), which needs a device. There is no
 * GPS, Wi-Fi or cell data here: the host sets the fix with setHostFix, and each startLocation
 * reports it once to the listener on the main looper. With no fix set, it reports error 12 (the
 * code the screens treat as "location cannot be had, check the location settings").
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final int ERROR_NO_FIX = 12;

    private static AMapLocation hostFix;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /** Sets the position every client reports from now on; null means there is no fix. */
    public static void setHostFix(AMapLocation fix) {
        hostFix = fix;
    }

    /** The settings steer a device's GPS, Wi-Fi and network lookups, which this host has not. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation fix = hostFix;
        if (listener != null) {
            listener.onLocationChanged(fix != null
                    ? fix : new AMapLocation(ERROR_NO_FIX, "no location fix on this host"));
        }
    }
}

/*
 * Stand-in for AMap location's result callback (com.amap.api:location needs a device). See
 * AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

/*
 * Stand-in for AMap's coordinate value (com.amap.api:3dmap needs native GL code that does not load
 * on this host).
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

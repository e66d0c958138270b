/*
 * Stand-in for AMap's my-location layer style (com.amap.api:3dmap needs native GL code that does
 * not load on this host). The screens use type 0 to show the device's position and type 1 to also
 * centre the map on it.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}

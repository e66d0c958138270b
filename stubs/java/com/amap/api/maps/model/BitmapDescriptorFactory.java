/*
 * Stand-in for AMap's marker image factory (com.amap.api:3dmap needs native GL code that does not
 * load on this host). Hues are degrees on the 0-360 colour wheel.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_BLUE = 240.0f;

    private BitmapDescriptorFactory() {
    }

    /** The plain pin in the given hue. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}

/*
 * Stand-in for AMap's marker settings (com.amap.api:3dmap needs native GL code that does not load
 * on this host), read by AMap.addMarker. Nothing is drawn or dragged here, so only the position
 * is kept.
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    LatLng getPosition() {
        return position;
    }
}

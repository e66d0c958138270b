/*
 * Stand-in for a marker on AMap's map (com.amap.api:3dmap needs native GL code that does not load
 * on this host): AMap.addMarker makes one and keeps it until AMap.clear.
 */
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}

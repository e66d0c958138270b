/*
 * Stand-in for AMap's marker image (com.amap.api:3dmap needs native GL code that does not load on
 * this host). Nothing is drawn: it only keeps the colour the marker was given.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}

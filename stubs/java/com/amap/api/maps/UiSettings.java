/*
 * Stand-in for AMap's map controls (com.amap.api:3dmap needs native GL code that does not load on
 * this host). The map draws no controls here, so the switches change nothing.
 */
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

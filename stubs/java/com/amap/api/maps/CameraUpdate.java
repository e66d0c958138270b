/*
 * Stand-in for AMap's camera move (com.amap.api:3dmap needs native GL code that does not load on
 * this host): made by CameraUpdateFactory, applied by AMap.moveCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** Where the camera is after this move, starting from where it is now. */
    abstract CameraPosition apply(CameraPosition current);
}

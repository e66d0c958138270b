/*
 * Stand-in for AMap's map controller (com.amap.api:3dmap needs native GL code that does not load
 * on this host). Nothing is drawn: it keeps the camera and the markers, and turns a tap on its
 * MapView into a position around the camera target for the OnMapClickListener. The camera starts
 * at 0,0, zoom 10, until the screen moves it.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Width of the whole world in pixels at zoom 0; each zoom step doubles it. */
    private static final double WORLD_PIXELS_AT_ZOOM_0 = 256;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnMapClickListener onMapClickListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    /** This host has no device position, so there is no my-location layer to style or show. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /**
     * A tap dx, dy pixels right of and below the map's centre: a linear projection around the
     * camera target, where one pixel spans 360 / (256 * 2^zoom) degrees of longitude and that
     * times cos(latitude) degrees of latitude.
     */
    void tap(float dx, float dy) {
        if (onMapClickListener == null) {
            return;
        }
        LatLng target = camera.target;
        double degreesPerPixel = 360 / (WORLD_PIXELS_AT_ZOOM_0 * Math.pow(2, camera.zoom));
        double latitude = target.latitude
                - dy * degreesPerPixel * Math.cos(Math.toRadians(target.latitude));
        double longitude = target.longitude + dx * degreesPerPixel;
        latitude = Math.max(-90, Math.min(90, latitude));
        if (longitude < -180 || longitude > 180) {
            longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        }
        onMapClickListener.onMapClick(new LatLng(latitude, longitude));
    }
}

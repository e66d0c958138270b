/*
 * Stand-in for AMap's map controller (com.amap.api:3dmap needs native GL code that does not load
 * on this host). Nothing is drawn: it keeps the camera and the markers, and turns a tap on its
 * MapView into a position around the camera target for the OnMapClickListener. The camera starts
 * at 0,0, zoom 10, until the screen moves it. Its location layer asks the location stand-in
 * (AMapLocationClient), as a device's map asks its location service.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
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
    private final Context context;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private AMapLocationClient locationClient;

    AMap(Context context) {
        this.context = context;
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

    /** Nothing is drawn; of the style only its type counts (LOCATION_TYPE_LOCATE centres on a fix). */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    /** On, the layer locates once; the answer comes later on the main looper (see onLocated). */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this::onLocated);
        }
        if (enabled) {
            locationClient.startLocation();
        } else {
            locationClient.stopLocation();
        }
    }

    /**
     * A fix centres the camera on it when the style then is LOCATION_TYPE_LOCATE; the answer, a fix
     * or an error, goes to the OnMyLocationChangeListener as a Location whose extras hold
     * errorCode, errorInfo and desc (the address), as a device's map hands it on.
     */
    private void onLocated(AMapLocation answer) {
        boolean fix = answer.getErrorCode() == AMapLocation.LOCATION_SUCCESS;
        LatLng position = new LatLng(answer.getLatitude(), answer.getLongitude());
        if (fix && myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            camera = new CameraPosition(position, camera.zoom, camera.tilt, camera.bearing);
        }
        if (onMyLocationChangeListener != null) {
            Location location = new Location("amap");
            location.setLatitude(position.latitude);
            location.setLongitude(position.longitude);
            Bundle extras = new Bundle();
            extras.putInt("errorCode", answer.getErrorCode());
            extras.putString("errorInfo", answer.getErrorInfo());
            extras.putString("desc", answer.getAddress());
            location.setExtras(extras);
            onMyLocationChangeListener.onMyLocationChange(location);
        }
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

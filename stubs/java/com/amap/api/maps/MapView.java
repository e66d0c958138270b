/*
 * Stand-in for AMap's 3D MapView (com.amap.api:3dmap): its native GL code does not load on
 * this host. A plain view, so that the layouts holding a map inflate; it draws no map, and a tap
 * on it gives its AMap's OnMapClickListener the position under the finger (a click without a
 * touch taps the centre, that is the camera target).
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(getContext());
    private float tapX = Float.NaN;
    private float tapY = Float.NaN;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /*
     * The lifecycle calls start and stop the GL surface on a device. There is none here.
     */

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tapX = event.getX();
            tapY = event.getY();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        float x = Float.isNaN(tapX) ? getWidth() / 2f : tapX;
        float y = Float.isNaN(tapY) ? getHeight() / 2f : tapY;
        tapX = Float.NaN;
        tapY = Float.NaN;
        map.tap(x - getWidth() / 2f, y - getHeight() / 2f);
        return true;
    }
}

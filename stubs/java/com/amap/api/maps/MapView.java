/*
 * Stand-in for AMap's 3D MapView (com.amap.api:3dmap): its native GL code does not load on
 * this host. A plain view, so that the layouts holding a map inflate.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

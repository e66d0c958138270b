/* Stand-in for the Indicator library (com.shizhefei.view.indicator), not served: only the members the app calls. */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/** Drawn by the indicator under its selected tab. */
public interface ScrollBar {
    void draw(Canvas canvas, int tabLeft, int tabRight, int bottom);
}

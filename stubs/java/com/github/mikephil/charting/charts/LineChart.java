/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), not served: the layouts
 * and bindings name it as a view type only; the app calls no member, so it draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

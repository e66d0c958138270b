/* Stand-in for the Indicator library (com.shizhefei.view.indicator), not served: only the members the app calls. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A bar of one colour along the bottom of the selected tab, centred, as wide as the tab unless a width is set. */
public class ColorBar implements ScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, int tabLeft, int tabRight, int bottom) {
        int barWidth = width > 0 ? width : tabRight - tabLeft;
        int left = (tabLeft + tabRight - barWidth) / 2;
        canvas.drawRect(left, bottom - height, left + barWidth, bottom, paint);
    }
}

/*
 * Stand-in for the UltimateBarX library (com.zackratos.ultimatebarx), not served: only the
 * members the app calls.
 */
package com.zackratos.ultimatebarx.library.bean;

import android.graphics.Color;

/**
 * How one system bar looks: its colour (a colour value or a colour resource, whichever was set
 * last), whether its icons are dark (light) and whether the content stays out from under it
 * (fitWindow).
 */
public class BarConfig {
    public boolean fitWindow = true;
    public boolean light;
    public int color = Color.TRANSPARENT;
    /** A colour resource id, or 0 when color is used. */
    public int colorRes;

    public static BarConfig newInstance() {
        return new BarConfig();
    }

    public BarConfig fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public BarConfig light(boolean light) {
        this.light = light;
        return this;
    }

    public BarConfig color(int color) {
        this.color = color;
        this.colorRes = 0;
        return this;
    }

    public BarConfig colorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public BarConfig transparent() {
        return color(Color.TRANSPARENT);
    }

    public BarConfig copy() {
        BarConfig copy = new BarConfig();
        copy.fitWindow = fitWindow;
        copy.light = light;
        copy.color = color;
        copy.colorRes = colorRes;
        return copy;
    }
}

/*
 * Stand-in for the UltimateBarX library (com.zackratos.ultimatebarx), not served: only the
 * members the app calls.
 */
package com.zackratos.ultimatebarx.library;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zackratos.ultimatebarx.library.bean.BarConfig;

/**
 * Changes a bar config and applies it to the activity window's status or navigation bar. The
 * setters change the config in place, including one handed over with config(BarConfig).
 */
public class Operator {
    private final FragmentActivity activity;
    private BarConfig config;

    Operator(FragmentActivity activity, BarConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public Operator config(BarConfig config) {
        this.config = config;
        return this;
    }

    public Operator fitWindow(boolean fitWindow) {
        config.fitWindow(fitWindow);
        return this;
    }

    public Operator light(boolean light) {
        config.light(light);
        return this;
    }

    public Operator color(int color) {
        config.color(color);
        return this;
    }

    public Operator colorRes(int colorRes) {
        config.colorRes(colorRes);
        return this;
    }

    public Operator transparent() {
        config.transparent();
        return this;
    }

    private int resolveColor() {
        return config.colorRes != 0 ? ContextCompat.getColor(activity, config.colorRes) : config.color;
    }

    public void applyStatusBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(resolveColor());
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = set(flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, !config.fitWindow);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, config.light);
        }
        decor.setSystemUiVisibility(flags);
        UltimateBarX.remember(activity, config);
    }

    public void applyNavigationBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(resolveColor());
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = set(flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, !config.fitWindow);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, config.light);
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int set(int flags, int flag, boolean on) {
        return on ? flags | flag : flags & ~flag;
    }
}

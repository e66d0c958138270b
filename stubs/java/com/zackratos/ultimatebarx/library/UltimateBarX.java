/*
 * Stand-in for the UltimateBarX library (com.zackratos.ultimatebarx), not served: only the
 * members the app calls. It sets the window's system bar colours and flags.
 */
package com.zackratos.ultimatebarx.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zackratos.ultimatebarx.library.bean.BarConfig;

import java.util.Map;
import java.util.WeakHashMap;

public final class UltimateBarX {
    /** The status bar config last applied to each activity, which get() starts from. */
    private static final Map<FragmentActivity, BarConfig> STATUS_BAR_CONFIGS = new WeakHashMap<>();

    private UltimateBarX() {
    }

    /** Starts from a fresh config. */
    public static Operator with(FragmentActivity activity) {
        return new Operator(activity, BarConfig.newInstance());
    }

    /** Starts from a fresh config, for the fragment's activity. */
    public static Operator with(Fragment fragment) {
        return with(fragment.requireActivity());
    }

    /** Starts from a copy of the status bar config last applied to the activity. */
    public static Operator get(FragmentActivity activity) {
        BarConfig last = STATUS_BAR_CONFIGS.get(activity);
        return new Operator(activity, last != null ? last.copy() : BarConfig.newInstance());
    }

    static void remember(FragmentActivity activity, BarConfig config) {
        STATUS_BAR_CONFIGS.put(activity, config.copy());
    }
}

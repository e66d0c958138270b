package com.galretec.common.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in creation order, so that all can be closed at once (e.g. on logout).
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void onCreated(Activity activity) {
        activities.add(activity);
    }

    public void onDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

/*
 * Keeps one shared list of registered activities. Each add first drops destroyed entries, so the
 * list does not keep growing with closed screens.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open screens, so that all of them can be closed at once.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The same activity added twice is stored twice; finishAll still finishes it only once,
     * because of the isFinishing check.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        activities.add(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied even for activities that were already finishing.
        activities.clear();
    }
}

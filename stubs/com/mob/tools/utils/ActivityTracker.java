// Stand-in for MobTools' ActivityTracker (com.mob.tools.utils.ActivityTracker, MobSDK core, not served): tells the
// added trackers about each resumed activity of the application.
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker {

    public interface Tracker {
        /** name is the activity's class name. */
        void onActivityResumed(Activity activity, String name);
    }

    private static ActivityTracker instance;

    private final List<Tracker> trackers = new CopyOnWriteArrayList<>();

    private ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                for (Tracker tracker : trackers) {
                    tracker.onActivityResumed(activity, activity.getClass().getName());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The tracker of the application that context belongs to. */
    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void addTracker(Tracker tracker) {
        if (tracker != null && !trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }
}

/*
 * Tracks live activities by a key made of the class name plus the hex identity hash, and remembers
 * which one is current. addActivity both stores an activity and marks it current, while
 * removeActivity clears the mark if it pointed at that activity. The finish methods walk a
 * snapshot of the keys and finish and drop every unfinished activity whose class is not excepted.
 */
package com.solravio.jtg.bgt.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ActivityStackManager {
    private Map<String, Activity> activities = new HashMap<>();
    private static ActivityStackManager instance;
    private String currentActivityKey;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }

        return instance;
    }

    /**
     * Example: an instance of class a.B whose hashCode is 31 gets the key "a.B1f".
     */
    private String buildKey(@NonNull Object activity) {
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }

    public Activity getCurrentActivity() {
        // Returns null when no key is current or when the current activity has been removed.
        return activities.get(currentActivityKey);
    }

    public void addActivity(@NonNull Activity activity) {
        currentActivityKey = buildKey(activity);
        activities.put(currentActivityKey, activity);
    }

    public void removeActivity(@NonNull Activity activity) {
        activities.remove(buildKey(activity));
        if (buildKey(activity).equals(currentActivityKey)) {
            currentActivityKey = null;
        }
    }

    public void setCurrentActivity(@NonNull Activity activity) {
        currentActivityKey = buildKey(activity);
    }

    public void finishAllActivities() {
        //noinspection unchecked
        finishActivitiesExcept(new Class[]{null});
    }

    public void finishActivitiesExcept(Class<? extends Activity>... classes) {
        // The loop iterates over a copy of the keys because it removes entries from the map.
        for (String activityName : activities.keySet().toArray(new String[0])) {
            if (TextUtils.isEmpty(activityName)) {
                continue;
            }
            Activity activity = activities.get(activityName);
            // Activities already finishing are skipped and stay in the map until removeActivity is
            // called.
            if (activity != null && !activity.isFinishing()) {
                boolean isInExcept = false;
                if (classes != null) {
                    for (Class<? extends Activity> activityClass : classes) {
                        // The class must match exactly, so subclasses of an excepted class are
                        // still finished.
                        if (activity.getClass() == activityClass) {
                            isInExcept = true;
                            break;
                        }
                    }
                }
                if (!isInExcept) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    activities.remove(activityName);
                }
            }
        }
    }
}

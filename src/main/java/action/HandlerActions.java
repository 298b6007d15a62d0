package action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Shared implementation of HandlerAction over one main-thread Handler.
 */
public final class HandlerActions {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HandlerActions() {
    }

    public static Handler getHandler(HandlerAction action) {
        return HANDLER;
    }

    public static boolean post(HandlerAction action, Runnable r) {
        return postDelayed(action, r, 0);
    }

    public static boolean postDelayed(HandlerAction action, Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(action, r, SystemClock.uptimeMillis() + delayMillis);
    }

    public static boolean postAtTime(HandlerAction action, Runnable r, long uptimeMillis) {
        // The action itself is the token, so removeCallbacks(action) removes everything it posted.
        return HANDLER.postAtTime(r, action, uptimeMillis);
    }

    public static void removeCallbacks(HandlerAction action, Runnable r) {
        HANDLER.removeCallbacks(r, action);
    }

    public static void removeCallbacks(HandlerAction action) {
        HANDLER.removeCallbacksAndMessages(action);
    }
}

package action;

import android.os.Handler;

/**
 * Posting to the main thread on behalf of a screen. Implementations delegate to HandlerActions,
 * which tags every post with the implementing object so removeCallbacks() drops them all.
 */
public interface HandlerAction {

    Handler getHandler();

    boolean post(Runnable r);

    boolean postDelayed(Runnable r, long delayMillis);

    boolean postAtTime(Runnable r, long uptimeMillis);

    void removeCallbacks(Runnable r);

    void removeCallbacks();
}

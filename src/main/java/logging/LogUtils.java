package logging;

import android.util.Log;

/**
 * Logs caught exceptions.
 */
public class LogUtils {
    public static void e(Throwable e) {
        Log.e("LogUtils", String.valueOf(e.getMessage()), e);
    }
}

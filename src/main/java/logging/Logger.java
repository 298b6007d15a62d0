package logging;

import android.util.Log;

/**
 * Logcat logging tagged with the simple name of the calling class.
 */
public class Logger {
    public static void debug(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }

    public static void info(Class<?> cls, String message) {
        Log.i(cls.getSimpleName(), message);
    }

    public static void error(Class<?> cls, String message) {
        Log.e(cls.getSimpleName(), message);
    }

    public static void error(Class<?> cls, Throwable error) {
        Log.e(cls.getSimpleName(), error.getMessage(), error);
    }
}

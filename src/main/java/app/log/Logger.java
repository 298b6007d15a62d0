/*
 * Declares ten log-writing methods, each taking a tag and a message and some also a Throwable, all
 * returning an int; LoggerRegistry holds the instance callers share.
 */
package app.log;

/**
 * Log writer interface.
 */
public interface Logger {

    int logFatal(String tag, String msg, Throwable tr);

    int logWarnWithThrowable(String tag, String msg, Throwable tr);

    int logInfoWithThrowable(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int v(String tag, String msg);

    int w(String tag, String msg);
}

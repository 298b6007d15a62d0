/*
 * Static logging front end. Each level method forwards to the printer installed by setPrinter and
 * drops the call while none is set.
 */
package ui;

/**
 * 日志实用程序
 * <p>
 * 输出交给设置的 {@link LogPrinter}，未设置时不输出
 */
public class Logger {
    private static LogPrinter printer;

    public static void debug(String tag, String msg, Object... argvs) {
        // Reading the field once into a local means the null check and the call use the same
        // printer, even if setPrinter runs in between.
        LogPrinter current = printer;
        if (current != null) current.debug(tag, msg, argvs);

    }

    public static void error(String tag, Throwable t, String msg, Object... argvs) {
        LogPrinter current = printer;
        if (current != null) current.error(tag, t, msg, argvs);
    }

    public static void info(String tag, String msg, Object... argvs) {
        LogPrinter current = printer;
        if (current!=null) current.info(tag,msg,argvs);
    }

    public static void warn(String tag, String msg, Object... argvs) {
        LogPrinter current = printer;
        if (current!=null) current.warn(tag,msg,argvs);
    }

    /**
     * Passing null turns all output off again.
     */
    public static void setPrinter(LogPrinter printer) {
        Logger.printer = printer;
    }

    public static void verbose(String tag, String msg, Object... argvs) {
        LogPrinter current = printer;
        if (current != null) current.verbose(tag, msg, argvs);
    }

    /**
     * Output sink supplied by the host. Formatting msg with argvs is left to the implementation.
     */
    public interface LogPrinter {
        void verbose(String tag, String msg, Object... argvs);

        void debug(String tag, String msg, Object... argvs);

        void info(String tag, String msg, Object... argvs);

        void warn(String tag, String msg, Object... argvs);

        void error(String tag, Throwable t, String msg, Object... argvs);
    }
}

/*
 * Keeps one static Logger, a DefaultLogger until setLogger replaces it; getLogger returns
 * whichever is current.
 */
package app.log;

public final class LoggerRegistry {

    private static Logger logger = new DefaultLogger();

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }
}

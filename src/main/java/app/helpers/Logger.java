package app.helpers;

public class Logger {

    /**
     * Forwards with a null throwable; nothing is written.
     */
    public static void log(int logLevel, String tag, String message) {
        logWithThrowable(logLevel, tag, message, null);
    }

    // Logging is disabled; this is a no-op
    public static void logWithThrowable(int logLevel, String tag, String message, Throwable throwable) {
    }
}

/*
 * Static entry point that forwards each logging call to the Logger2 held in the logger field,
 * which starts as the shared Android logger. Reassigning that field sends every later call to the
 * new backend.
 */
package logging;

public final class LogFacade {
    public static boolean enabled = false;
    public static Logger2 logger = Loggers.androidLogger;

    public static void debug(String str, String str2, Object... objArr) {
        logger.debug(str, str2, objArr);
    }

    public static void error(String str, String str2, Object... objArr) {
        logger.error(str, str2, objArr);
    }

    /**
     * This exception overload of error maps to errorException on the backend, while warnException
     * keeps its name.
     */
    public static void error(Exception exc, String str, String str2, Object... objArr) {
        logger.errorException(exc, str, str2, objArr);
    }

    public static void info(String str, String str2, Object... objArr) {
        logger.info(str, str2, objArr);
    }

    public static void warn(String str, String str2, Object... objArr) {
        logger.warn(str, str2, objArr);
    }

    public static void warnException(Exception exc, String str, String str2, Object... objArr) {
        logger.warnException(exc, str, str2, objArr);
    }
}

package logging;

/**
 * Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, decompiler-made name of the log adapter (LDLogAdapter) that the app implements
 * (app/featureflags/NoOpLoggerFactory); the client takes it as an E8.a_2.
 */
public interface LogAdapter extends E8.a_2 {
    Channel createLogger(String name);

    interface Channel {
        boolean isEnabled(LogLevel level);

        void log(LogLevel level, Object message);

        void logOneArg(LogLevel level, String loggerName, Object message);

        void logTwoArgs(LogLevel level, String loggerName, Object message, Object object2);

        void logArgs(LogLevel level, String message, Object... params);
    }
}

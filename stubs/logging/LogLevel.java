package logging;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, decompiler-made name of the log level (LDLogLevel). */
public enum LogLevel {
    DEBUG, INFO, WARN, ERROR, NONE
}

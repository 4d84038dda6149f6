package E8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the log level (LDLogLevel). */
public enum b_2 {
    DEBUG, INFO, WARN, ERROR, NONE
}

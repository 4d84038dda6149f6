package E8;

/**
 * Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the SDK's logger (LDLogger) as LDClient.f()/l() hand it out: a.b(level, format, arg) logs,
 * f(message) warns, d(format, arg) logs an error, a(message) logs a debug message. The stand-in
 * keeps no log: the app gives the SDK a no-op adapter (app/featureflags/NoOpLoggerFactory).
 */
public final class Logger {
    public final Channel a = new Channel();

    public void f(String message) {
    }

    public void d(String format, Object arg) {
    }

    public void a(Object message) {
    }

    public static final class Channel {
        public void b(b_2 level, String format, Object arg) {
        }
    }
}

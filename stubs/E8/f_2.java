package E8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, log values (LogValues): a() is the summary of an exception. */
public final class f_2 {
    private f_2() {
    }

    public static Object a(Throwable error) {
        return error == null ? "" : error.getClass().getSimpleName() + ": " + error.getMessage();
    }
}

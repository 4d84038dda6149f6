// Renamed name (not the app's own class): app.util.LongUtil is R8's outline of Long.compare.
package app.util;

public final class LongUtil {
    private LongUtil() {}

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}

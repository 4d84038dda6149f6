package android.support.v4.media.session;

/**
 * R8 outline under a renamed name (not a media-session class): a(value, tail, sb) is
 * {@code sb.append(value).append(tail).toString()}, the end of a data class's toString.
 */
public final class g_2 {
    private g_2() {
    }

    public static String a(long value, String tail, StringBuilder sb) {
        return sb.append(value).append(tail).toString();
    }

    public static String a(Object value, String tail, StringBuilder sb) {
        return sb.append(value).append(tail).toString();
    }
}

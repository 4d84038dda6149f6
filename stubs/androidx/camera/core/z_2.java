package androidx.camera.core;

/**
 * R8 outline under a renamed name (not a CameraX class): b(sb, value, tail) is
 * {@code sb.append(value).append(tail).toString()}, the end of a data class's toString.
 */
public final class z_2 {
    private z_2() {
    }

    public static String b(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String b(StringBuilder sb, long value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String b(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}

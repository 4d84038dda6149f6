package com.google.firebase;

/**
 * R8 outline under a renamed name (not a Firebase class): a(first, second, sb) is
 * {@code sb.append(first).append(second).toString()}, the end of a Room query builder.
 */
public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second, StringBuilder sb) {
        return sb.append(first).append(second).toString();
    }
}

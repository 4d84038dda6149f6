package com.google.firebase;

/** R8 outline the DAO code calls as f_2.a(first, second, builder): appends both parts and returns the text. */
public final class f_2 {
    private f_2() {}

    public static String a(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

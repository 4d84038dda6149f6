package app.database.util;

/**
 * Decompiler-made name for an R8 outline: the end of a built SQL string (finish: append the parts,
 * then toString).
 */
public final class SqlStringUtil {
    private SqlStringUtil() {}

    public static String finish(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

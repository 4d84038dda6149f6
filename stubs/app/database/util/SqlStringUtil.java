package app.database.util;

import com.squareup.moshi.JsonReader;
import java.io.IOException;

/**
 * Decompiler-made name for R8 outlines: the start of a generated Moshi adapter's fromJson
 * (beginObject, beginReading: reader.beginObject(), then the field's initial value is handed back)
 * and the end of a built SQL string (finish: append the parts, then toString).
 */
public final class SqlStringUtil {
    private SqlStringUtil() {}

    public static <T> T beginObject(JsonReader reader, String name, T initial) throws IOException {
        reader.beginObject();
        return initial;
    }

    public static <T> T beginReading(JsonReader reader, String name, T initial) throws IOException {
        reader.beginObject();
        return initial;
    }

    public static String finish(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

package jsonutil;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Decompiler-made name for the R8 outline of a generated Moshi adapter's toJson: the value is written with its adapter, then the next property's name. */
public final class JsonValueWriter {
    private JsonValueWriter() {}

    public static <T> void writeValueAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}

package adapters;

import com.squareup.moshi.JsonReader;
import java.io.IOException;

/** Decompiler-made name for the R8 outline that starts a generated Moshi adapter's fromJson: reader.beginObject(), then the field's initial value is handed back. */
public final class ReaderStarter {
    private ReaderStarter() {}

    public static <T> T beginObject(JsonReader reader, String name, T initial) throws IOException {
        reader.beginObject();
        return initial;
    }
}

package ka;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/** R8-renamed name of Moshi's internal {@code com.squareup.moshi.internal.Util}: the members generated adapters call, handed on. */
public final class Util {
    private Util() {}

    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }
}

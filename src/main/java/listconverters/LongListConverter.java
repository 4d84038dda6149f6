package listconverters;

import java.util.List;

import app.network.api.MoshiJson;

/**
 * The database's list columns: a list is stored as JSON array text (the insert adapters write it
 * with MoshiJson.toJsonList); these read it back. Null text reads as null.
 */
public final class LongListConverter {

    /** The kind the owning DAO passes; every kind reads the same JSON text. */
    public final int kind;

    public LongListConverter(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public static List<Long> toLongList(String value) {
        return value == null ? null : (List<Long>) MoshiJson.INSTANCE.fromJsonList(Long.class, value);
    }

    public static List<Long> fromString(String value) {
        return toLongList(value);
    }

    public static List<Long> parseLongList(String value) {
        return toLongList(value);
    }

    @SuppressWarnings("unchecked")
    public static List<String> toStringList(String value) {
        return value == null ? null : (List<String>) MoshiJson.INSTANCE.fromJsonList(String.class, value);
    }

    public static List<String> toList(String value) {
        return toStringList(value);
    }
}

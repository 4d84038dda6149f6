package cursor;

import android.database.Cursor;

/** Renamed name of Room's {@code androidx.room.util.CursorUtil}. */
public final class CursorUtil {
    private CursorUtil() {}

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package z4;

import android.database.Cursor;

/** Renamed name of Room's {@code androidx.room.util.CursorUtil}: indexOf = getColumnIndexOrThrow. */
public final class CursorColumns {
    private CursorColumns() {}

    public static int indexOf(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

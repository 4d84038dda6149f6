package app.database.cursor;

import android.database.Cursor;

/** Decompiler-made name of Room's {@code androidx.room.util.CursorUtil}: columnIndexOf = getColumnIndexOrThrow. */
public final class CursorColumns {
    private CursorColumns() {}

    public static int columnIndexOf(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

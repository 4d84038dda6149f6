package cursors;

import android.database.Cursor;

/** Decompiler-made name of Room's {@code androidx.room.util.CursorUtil}: indexOf, columnIndexOf, getColumnIndexOrThrow = getColumnIndexOrThrow; getColumnIndex = getColumnIndex. */
public final class CursorColumns {
    private CursorColumns() {}

    public static int indexOf(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int columnIndexOf(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}

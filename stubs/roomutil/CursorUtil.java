package roomutil;

import android.database.Cursor;

/** Decompiler-made name (app.database.dao2.EntityQueryCallable) of Room's {@code androidx.room.util.CursorUtil}. */
public final class CursorUtil {
    private CursorUtil() {}

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package z4;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** R8-renamed name of Room's {@code androidx.room.util.CursorUtil}: a = getColumnIndex, b = getColumnIndexOrThrow. */
public final class a_2 {
    private a_2() {}

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package app.cursor;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Decompiler-made name of Room's {@code androidx.room.util.DBUtil}: query = query(db, query, maybeCopy, null). */
public final class CursorUtil2 {
    private CursorUtil2() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}

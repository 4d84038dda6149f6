package app.database.util;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Decompiler-made name of Room's {@code androidx.room.util.DBUtil}: query and queryCursor hand on to DBUtil.query. */
public final class CursorUtil2 {
    private CursorUtil2() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, null);
    }

    public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, null);
    }
}

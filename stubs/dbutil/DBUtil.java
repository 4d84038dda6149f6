package dbutil;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Decompiler-made name of Room's {@code androidx.room.util.DBUtil} (app.database.query.QueryCallable): query = query(db, query, maybeCopy, null). */
public final class DBUtil {
    private DBUtil() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, null);
    }
}

package z4;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Renamed name of Room's {@code androidx.room.util.DBUtil}: query(db, query, maybeCopy) hands on to it. */
public final class CursorQueries {
    private CursorQueries() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, null);
    }
}

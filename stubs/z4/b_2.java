package z4;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** R8-renamed name of Room's {@code androidx.room.util.DBUtil}: b(db, query, maybeCopy) = query(db, query, maybeCopy, null). */
public final class b_2 {
    private b_2() {}

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}

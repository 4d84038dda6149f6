package app.monitor;

import account.db.UserDaoImpl;
import android.database.Cursor;
import androidx.room.util.DBUtil;
import converters.Converters;
import java.util.concurrent.Callable;
import v4.RoomSqlQuery;

/**
 * A callable R8 merged for several DAOs, chosen by kind as its builders pass it: kind 2
 * (UserDaoImpl.updateLastSyncAt) reads the first row's date, null when there is none.
 */
public final class PreviousTimelineDateQuery implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public PreviousTimelineDateQuery(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2: {
                RoomSqlQuery query = (RoomSqlQuery) argument;
                Cursor cursor = DBUtil.query(((UserDaoImpl) owner).database, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Converters.fromTimestamp(cursor.getLong(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default:
                throw new IllegalStateException("kind " + kind + " is built by a DAO not in the build");
        }
    }
}

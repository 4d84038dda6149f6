package app.timeline;

import android.database.Cursor;
import converters.Converters;
import java.util.concurrent.Callable;
import v4.RoomSqlQuery;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 0 is
 * TimelineDaoImpl.findNextDate, which reads the date of the first row (null without a row or for
 * a NULL value) and releases the statement.
 */
public final class DateQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DateQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        RoomSqlQuery statement = (RoomSqlQuery) argument;
        Cursor cursor = androidx.room.util.DBUtil.query(((TimelineDaoImpl) owner).database, statement, false);
        try {
            return cursor.moveToFirst() ? Converters.toDate(cursor.isNull(0) ? null : cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

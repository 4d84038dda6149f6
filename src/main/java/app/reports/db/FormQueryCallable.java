package app.reports.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineFormQuery;
import androidx.room.util.DBUtil;
import converters.Converters;
import v4.r_2;

/**
 * R8-merged read of IncidentHistoryDao_Impl (absent from the first commit, written from the DAO
 * that builds it): kind 1 reads the forms of one history entry (hasId). Other kinds are not built by any DAO in the build.
 */
public final class FormQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object statement;

    public FormQueryCallable(Object source, Object statement, int kind) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        r_2 query = (r_2) this.statement;
        Cursor cursor = DBUtil.query(((IncidentHistoryDao_Impl) this.source).__db, query, false, null);
        try {
            ArrayList<TimelineFormQuery> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new TimelineFormQuery(cursor.isNull(1) ? null : cursor.getLong(1), cursor.getString(0),
                        cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(4) ? null : cursor.getString(4),
                        cursor.isNull(5) ? null : cursor.getString(5),
                        Converters.toDate(cursor.isNull(3) ? null : cursor.getLong(3)),
                        Converters.toIncidentAction(cursor.getString(6))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

package app.reports.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineCategoryQuery;
import androidx.room.util.DBUtil;
import converters.Converters;
import v4.r_2;

/**
 * R8-merged read of IncidentHistoryDao_Impl (absent from the first commit, written from the DAO
 * that builds it): kind 1 reads the categories added on the incident (deleteByKey). Other kinds are not built by any DAO in the build.
 */
public final class CategoryQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object statement;

    public CategoryQueryCallable(int kind, Object source, Object statement) {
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
            ArrayList<TimelineCategoryQuery> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new TimelineCategoryQuery(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1),
                        cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3),
                        Converters.toIncidentAction(cursor.getString(4))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

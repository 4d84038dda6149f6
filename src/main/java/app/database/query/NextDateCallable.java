package app.database.query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.query.IncidentHistoryDao_Impl;

import androidx.room.util.DBUtil;
import converters.Converters;
import v4.r_2;

/**
 * R8-merged read of IncidentHistoryDao_Impl (absent from the first commit, written from the DAO
 * that builds it): kind 0 reads one date (findByNameAndDate: the next entry's date). Other kinds are not built by any DAO in the build.
 */
public final class NextDateCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object statement;

    public NextDateCallable(Object source, Object statement, int kind) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        r_2 query = (r_2) this.statement;
        Cursor cursor = DBUtil.query(((IncidentHistoryDao_Impl) this.source).__db, query, false, null);
        try {
            // Only the first row counts; none (or a NULL date) gives null.
            return cursor.moveToFirst() ? Converters.toDate(cursor.isNull(0) ? null : cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

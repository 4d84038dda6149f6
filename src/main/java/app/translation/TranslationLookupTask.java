/*
 * Runs one of three database operations, chosen by kind, when invoked as a Callable. Kind 0 serves
 * deleteOlderThan: it binds a cutoff into a shared statement and runs it in a transaction. Kind 1
 * and the default each read a single row through another DAO's database. The meaning of source and
 * statement changes with kind, so a caller must pair them correctly or call() fails with
 * ClassCastException.
 */
package app.translation;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineFirstOpenQuery;
import app.monitor.dao4.MonitorActivityDaoImpl;

import androidx.room.RoomDatabase;
import v4.r_2;
import androidx.room.SharedSQLiteStatement;

public final class TranslationLookupTask implements Callable {
    /**
     * Only this value selects the branch, so any kind other than 0 or 1 takes the default.
     */
    public final int kind;
    public final Object source;
    /**
     * Holds a Date for kind 0 and a query for the other kinds.
     */
    public final Object statement;

    public TranslationLookupTask(int kind, Object source, Object statement) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                TranslationDaoImpl dao = (TranslationDaoImpl) this.source;
                SharedSQLiteStatement pool = dao.updateAdapter;
                RoomDatabase database = dao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();
                Date cutoff = (Date) this.statement;
                // A null timestamp takes the bindNull branch for index 1.
                Long timestamp = Converters.dateToTimestamp(cutoff);
                int result;
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, timestamp);
                }
                // pool.release(statement) runs even when executeUpdateDelete() or the database calls throw, and result is
                // returned only after database.setTransactionSuccessful().
                try {
                    database.beginTransaction();
                    try {
                        // Returns how many rows the statement changed, e.g. 3 when three rows
                        // match the bound cutoff.
                        result = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return result;
                } finally {
                    pool.release(statement);
                }
            case 1:
                AppDatabase_Impl db = ((IncidentHistoryDao_Impl) this.source).database;
                r_2 stmt = (r_2) this.statement;
                Cursor cursor = androidx.room.util.DBUtil.query(db, stmt, false);
                try {
                    // Only the first row is used: columns 0 to 2 feed the date, user id and
                    // source. A NULL in column 1 becomes a null user id, and an empty result
                    // returns null.
                    if (cursor.moveToFirst()) {
                        Date date = Converters.fromTimestamp(cursor.isNull(0) ? null : cursor.getLong(0));
                        Long userId = cursor.isNull(1) ? null : cursor.getLong(1);
                        IncidentSource source = Converters.toIncidentSource(cursor.getString(2));
                        return new TimelineFirstOpenQuery(date, userId, source);
                    }
                    return null;
                } finally {
                    cursor.close();
                    // The query is released after one use, so each task instance serves a single
                    // call.
                    stmt.release();
                }
            default:
                AppDatabase_Impl db2 = ((MonitorActivityDaoImpl) this.source).database;
                r_2 stmt2 = (r_2) this.statement;
                Cursor cursor2 = androidx.room.util.DBUtil.query(db2, stmt2, false);
                try {
                    // Gives null when there is no row or the first column is NULL, and otherwise
                    // that int, e.g. 7 becomes Integer 7.
                    return !cursor2.moveToFirst() || cursor2.isNull(0) ? null : Integer.valueOf(cursor2.getInt(0));
                } finally {
                    cursor2.close();
                    stmt2.release();
                }
        }
    }
}

package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
/* held until the DAO that builds this is in the build
import app.monitor.dao4.MonitorActivityDaoImpl;
*/
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.RoomDatabase;
import v4.r_2;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * kind picks the branch. 0 expects a MapDaoImpl source with String args, 1 an
 * IncidentHistoryDao_Impl with r_2 args, and any other value a MonitorActivityDaoImpl with r_2
 * args. A mismatched pair fails with ClassCastException.
 */
public final class MultiQueryCallable implements Callable {
    public final int kind;
    public final Object source;
    public final Object args;

    public MultiQueryCallable(int kind, Object source, Object args) {
        this.kind = kind;
        this.source = source;
        this.args = args;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    MapDaoImpl mapDaoImpl = (MapDaoImpl) this.source;
                    SharedSQLiteStatement roomStatementPool = mapDaoImpl.clearAdapter;
                    RoomDatabase roomDatabase = mapDaoImpl.database;
                    SupportSQLiteStatement statement = roomStatementPool.acquire();
                    statement.bindString(1, (String) this.args);
                    try {
                        roomDatabase.beginTransaction();
                        try {
                            Integer valueOf = Integer.valueOf(statement.executeUpdateDelete());
                            roomDatabase.setTransactionSuccessful();
                            return valueOf;
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    } finally {
                        roomStatementPool.release(statement);
                    }
                }
            case 1:
                {
                    AppDatabase_Impl database = ((IncidentHistoryDao_Impl) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        Object result = null;
                        // Only the first row is read. An empty cursor returns null; otherwise
                        // column 0, which may be null, goes to Converters.toDate.
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(0) ? null : cursor.getLong(0);
                            result = Converters.toDate(timestamp);
                        }
                        return result;
                    } finally {
                        // On every exit path the cursor is closed first and query.release() runs after
                        // it.
                        cursor.close();
                        query.release();
                    }
                }
            default:
                /* held until the DAO that builds this is in the build
                {
                    AppDatabase_Impl database = ((MonitorActivityDaoImpl) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        // No row and a NULL value both return null, so a caller cannot tell the
                        // two apart.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
                */
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}

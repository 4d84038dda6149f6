package app.sensors;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v4.r_2;
import androidx.room.util.DBUtil;

import app.monitor.dao4.MonitorActivityDaoImpl;

/**
 * R8-merged read of MonitorActivityDaoImpl (absent from the first commit, written from the DAO
 * that builds it): kind 3 reads one count (cancelHistory). Other kinds are not built by any DAO in the build.
 */
public final class ClosedEntryCountTask implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object statement;

    public ClosedEntryCountTask(int kind, Object source, Object statement) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        if (this.kind != 3) {
            throw new IllegalStateException("kind " + this.kind);
        }
        r_2 query = (r_2) this.statement;
        Cursor cursor = DBUtil.query(((MonitorActivityDaoImpl) this.source).__db, query, false, null);
        try {
            // One COUNT row; null for no row or a NULL value, as Room reads a nullable Int.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

package app.reports.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v4.r_2;
import androidx.room.util.DBUtil;

import app.monitor.dao4.MonitorActivityDaoImpl;

/**
 * R8-merged read of MonitorActivityDaoImpl (absent from the first commit, written from the DAO
 * that builds it): kind 2 reads the zone accounts of a monitor (getSensorsPage). Other kinds are not built by any DAO in the build.
 */
public final class ZoneAccountListCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object statement;

    public ZoneAccountListCallable(Object source, Object statement, int kind) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        r_2 query = (r_2) this.statement;
        Cursor cursor = DBUtil.query(((MonitorActivityDaoImpl) this.source).__db, query, false, null);
        try {
            java.util.List<app.monitor.dao4.OnSiteZoneAccountModel> result = new java.util.ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new app.monitor.dao4.OnSiteZoneAccountModel(cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(0)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

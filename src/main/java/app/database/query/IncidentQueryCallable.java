/*
 * Runs one of two read-only Room queries, chosen by mode, when called. Mode 0 reads incident
 * category rows from the incident history DAO's database into a list of TimelineCategoryQuery; any
 * other mode reads one nullable integer through the monitor activity DAO's database. Both paths
 * close the cursor and release the query whether they return or throw.
 */
package app.database.query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.incident.IncidentAction;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;
import app.monitor.dao4.MonitorActivityDaoImpl;
import v4.r_2;

public final class IncidentQueryCallable implements Callable {
    public final r_2 query;  // SQL 查询体
    public final Object source;
    // 0: incident category rows; otherwise a single nullable integer
    public final int mode;

    public IncidentQueryCallable(Object source, r_2 query, int mode) {
        this.mode = mode;
        this.source = source;
        this.query = query;
    }

    @Override
    public final Object call() {
        // source must be the DAO type that the chosen branch casts to, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                AppDatabase_Impl appDatabaseImpl = ((IncidentHistoryDao_Impl)this.source).database;
                r_2 sqlQuery = this.query;
                Cursor cursor = androidx.room.util.DBUtil.query(appDatabaseImpl, sqlQuery, false);
                try {
                    // Presized to the cursor's row count; an empty result yields an empty list,
                    // not null.
                    ArrayList<TimelineCategoryQuery> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {

                        // Columns are read by position, so the SQL must select category id,
                        // category name, parent id, parent name and action in that order.
                        long categoryId = cursor.getLong(0);
                        String categoryName = cursor.isNull(1) ? null : cursor.getString(1);
                        long parentCategoryId = cursor.getLong(2);
                        String parentCategoryName = cursor.isNull(3) ? null : cursor.getString(3);
                        // The action column is turned from its stored string into an
                        // IncidentAction by Converters.
                        IncidentAction action = Converters.toIncidentAction(cursor.getString(4));

                        result.add(
                                new TimelineCategoryQuery(
                                        categoryId,
                                        categoryName,
                                        parentCategoryId,
                                        parentCategoryName,
                                        action
                                )
                        );
                    }
                    return result;
                }
                finally {
                    // Runs on every path, closing the cursor before the query's release().
                    cursor.close();
                    sqlQuery.release();
                }
            default:
                MonitorActivityDaoImpl monitorActivityDao = (MonitorActivityDaoImpl)this.source;
                AppDatabase_Impl database = monitorActivityDao.database;
                sqlQuery = this.query;
                cursor = androidx.room.util.DBUtil.query(database, sqlQuery, false);
                try {
                    Integer result;
                    // Only the first row's first column is used; no row or a NULL value both
                    // produce null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    } else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    sqlQuery.release();
                }
        }
    }
}

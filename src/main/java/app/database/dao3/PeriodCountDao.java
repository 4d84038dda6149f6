/*
 * Exposes four Room queries as Kotlin Flows. Each counts monitor activity periods joined to their
 * monitor under a shared filter: the monitor is active, uses one of three strategies and is a
 * sensor or form monitor, the period status is not RUNNING, and its start or end time falls within
 * the last day. The queries differ only in their kpiReached, periodComplete and previous-period
 * conditions. Each method acquires a parameterless pooled statement, wraps a one-shot query in a
 * Callable, and passes it to CoroutinesRoom.createFlow.
 */
package app.database.dao3;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.CoroutinesRoom;

import v4.RoomSqlQuery;

public final class PeriodCountDao implements IncidentCountSource {
    /**
     * Generated database implementation used both to build each flow and to run its query.
     */
    public final AppDatabase_Impl __db;

    public PeriodCountDao(AppDatabase_Impl database) {
        this.__db = database;
    }

    @Override // app.database.dao3.IncidentCountSource
    public final Flow<Integer> countActiveIncidents() {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // Counts periods whose KPI is not reached and which are not complete. The cutoff
        // strftime('%s','now','-1 day') * 1000 is epoch milliseconds 24 hours ago. For example, at
        // now = 1,700,086,400 s it becomes 1,700,000,000,000, and a period passes if either
        // endDate or startDate is at or after that value. COUNT(*) without GROUP BY returns
        // exactly one row, so DISTINCT and LIMIT 1 leave that single row unchanged.
        final String _sql = "\n        SELECT DISTINCT COUNT(*)\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n        AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n        AND period.kpiReached = 0\n        AND period.status IS NOT 'RUNNING'\n        AND period.periodComplete = 0\n        AND (period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n        LIMIT 1\n    ";
        // Acquired with zero bind arguments, since the SQL has no placeholders.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
        // Room watches the listed tables, and a change to either one re-runs the Callable and
        // emits a fresh count. The false argument keeps the query outside a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"monitor_activity_period", "monitor"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                // Runs the same pooled statement each time the flow re-queries.
                Cursor cursor = DBUtil.query(PeriodCountDao.this.__db, _statement, false);
                try {
                    // Null comes back only when the cursor has no row or the column is null. A
                    // COUNT(*) row normally yields a non-null Integer, including 0.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // Closing in finally releases the cursor even if reading the column throws.
                    cursor.close();
                }
            }

            // Returns the statement to RoomSqlQuery's pool when the Callable is finalized, not
            // after each query, so one statement serves every re-query of this flow.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override // app.database.dao3.IncidentCountSource
    public final Flow<Integer> countIncidentsPendingReview() {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // Same filters as countActiveIncidents, except that the period must be complete
        // (periodComplete > 0) and the previous period (previousPeriodId) must have reached its KPI.
        final String _sql = "\n        SELECT DISTINCT COUNT(*)\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n        AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n        AND period.kpiReached = 0\n        AND period.status IS NOT 'RUNNING'\n        AND period.periodComplete > 0\n        AND (SELECT DISTINCT prev_period.kpiReached\n            FROM monitor_activity_period AS prev_period\n            WHERE prev_period.id = period.previousPeriodId\n            AND prev_period.periodComplete > 0) = 1\n        AND (period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n        LIMIT 1\n    ";
        // If a period has no previous period, or that period is incomplete, the subquery yields
        // NULL. The comparison with 1 is then not true, and the period is excluded.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"monitor_activity_period", "monitor"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                Cursor cursor = DBUtil.query(PeriodCountDao.this.__db, _statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override // app.database.dao3.IncidentCountSource
    public final Flow<Integer> countResolvedIncidents() {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // Counts periods whose KPI is reached. Unlike the other three queries, it sets no
        // condition on periodComplete or on any previous period.
        final String _sql = "\n        SELECT DISTINCT COUNT(*)\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n        AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n        AND period.status IS NOT 'RUNNING'\n        AND period.kpiReached = 1\n        AND (period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n        LIMIT 1\n    ";
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"monitor_activity_period", "monitor"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                Cursor cursor = DBUtil.query(PeriodCountDao.this.__db, _statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override // app.database.dao3.IncidentCountSource
    public final Flow<Integer> countAllIncidents() {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // Mirrors the pending-review query, except that the previous completed period must have
        // kpiReached = 0. Together the two counts split complete, unreached periods by their
        // predecessor's outcome. Periods with no completed predecessor fall into neither count.
        final String _sql = "\n        SELECT DISTINCT COUNT(*)\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n        AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n        AND period.kpiReached = 0\n        AND period.status IS NOT 'RUNNING'\n        AND period.periodComplete > 0\n        AND (SELECT DISTINCT prev_period.kpiReached\n            FROM monitor_activity_period AS prev_period\n            WHERE prev_period.id = period.previousPeriodId\n            AND prev_period.periodComplete > 0) = 0\n        AND (period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n        LIMIT 1\n    ";
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"monitor_activity_period", "monitor"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                Cursor cursor = DBUtil.query(PeriodCountDao.this.__db, _statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }
}

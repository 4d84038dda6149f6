/*
 * Implements the period monitor queries against AppDatabase_Impl: one observable list of running
 * periods for a sensor, and two one-shot checks on scans and proof reports. Each method takes a
 * RoomSqlQuery from the pool, binds the first placeholder and hands the query to Room's coroutine
 * helpers. The one-shot methods pass the sensor id through CancellationBinder.bind and let
 * DaoResultCallable or DaoQueryCallable read the result. observePeriods maps rows itself and keeps
 * its query alive for as long as the flow's callable exists.
 */
package app.monitor.data;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.database.AppDatabase_Impl;

import cancellation.CancellationBinder;
import androidx.room.CoroutinesRoom;
import converters.Converters;
import v4.RoomSqlQuery;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

public final class PeriodMonitorDao_Impl implements PeriodMonitorDao {
    /**
     * Shared with the callables, which read it to run their queries.
     */
    public final AppDatabase_Impl __db;

    public PeriodMonitorDao_Impl(AppDatabase_Impl appDatabase) {
        this.__db = appDatabase;
    }

    @Override
    public final Flow<List<NorriVelQueryModel>> observePeriods(long j) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // The first SELECT keeps scheduled, non-onsite monitors; the second keeps onsite monitors
        // only when token_authority holds the onsite permission row. endDate is compared in
        // milliseconds, so a period that ended one second ago is already excluded, and UNION drops
        // rows that appear in both halves.
        final RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(2, "\n        SELECT DISTINCT \n\n        period.id AS periodId,\n        period.endDate, \n        period.status, \n        monitor.id AS monitorId,\n        monitor.strategy,\n        monitor.type,\n        monitor.name,\n        period.formId\n\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        LEFT JOIN monitor_activity_period_to_sensor AS pts\n        ON pts.periodId = period.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.type IS NOT 'ONSITE_MONITOR'\n        AND monitor.strategy IS NOT 'UNSCHEDULED'\n        AND period.status IS 'RUNNING'\n        AND period.endDate >= strftime('%s', 'now') * 1000\n        AND pts.sensorId = ? \n        \n        UNION\n        \n        SELECT DISTINCT \n\n        period.id AS periodId,\n        period.endDate, \n        period.status, \n        monitor.id AS monitorId,\n        monitor.strategy,\n        monitor.type,\n        monitor.name,\n        period.formId\n\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        LEFT JOIN monitor_activity_period_to_sensor AS pts\n        ON pts.periodId = period.id\n        INNER JOIN token_authority\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.type IS 'ONSITE_MONITOR'\n        AND period.status IS 'RUNNING'\n        AND period.endDate >= strftime('%s', 'now') * 1000\n        AND pts.sensorId = ? \n        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_ONSITE'\n    ");
        // Both placeholders take the same sensor id, one for each half of the UNION.
        acquire.bindLong(1, j);
        acquire.bindLong(2, j);
        // The flow reruns the callable when any of the four listed tables changes, so the list
        // refreshes on permission or sensor-link changes as well as on period changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"monitor_activity_period", "monitor", "monitor_activity_period_to_sensor", "token_authority"}, new Callable<List<NorriVelQueryModel>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public final List<NorriVelQueryModel> call() {
                Cursor query = DBUtil.query(PeriodMonitorDao_Impl.this.__db, acquire, false);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j2 = query.getLong(0);
                        Long l2 = null;
                        Date date = Converters.toDate(query.isNull(1) ? null : Long.valueOf(query.getLong(1)));
                        MonitorActivityPeriodStatus monitorActivityPeriodStatus = Converters.toMonitorActivityPeriodStatus(query.getString(2));
                        long j3 = query.getLong(3);
                        MonitorProgressCalculationStrategy progressStrategy = Converters.toProgressStrategy(query.getString(4));
                        MonitorType monitorType = Converters.toMonitorType(query.getString(5));
                        String string = query.isNull(6) ? null : query.getString(6);
                        // formId may be null, so l2 stays null unless column 7 holds a value.
                        if (!query.isNull(7)) {
                            l2 = Long.valueOf(query.getLong(7));
                        }
                        arrayList.add(new NorriVelQueryModel(j2, j3, l2, string, progressStrategy, monitorType, date, monitorActivityPeriodStatus));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public final Object hasCompletedScan(long j, long j2, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // Yields one row holding 1 when at least one SUCCESS scan matches, otherwise 0.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(2, "\n        SELECT CASE WHEN (COUNT(id) > 0) THEN 1 ELSE 0 END\n        FROM monitor_activity_scan\n        WHERE periodId = ?\n        AND sensorId = ? \n        AND type IS 'SUCCESS'\n    ");
        acquire.bindLong(1, j);
        // Only the period id is bound here; the sensor id goes to CancellationBinder.bind together
        // with the query and its index 2.
        return CoroutinesRoom.execute(this.__db, false, CancellationBinder.bind(acquire, 2, j2), new DaoResultCallable(0, this, acquire), continuation);
    }

    @Override
    public final Object countProofReports(long j, long j2, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // COUNT(serverId) skips rows whose serverId is null, and reports with empty date strings
        // are left out as well as those with null dates.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(2, "\n        SELECT COUNT(serverId)\n        FROM form_page_report\n        WHERE periodId = ?\n        AND proofSensorId = ?\n        AND clientDate IS NOT NULL\n        AND serverDate IS NOT NULL\n        AND clientDate != ''\n        AND serverDate != ''\n        AND cancel = 0\n        ORDER BY clientDate DESC\n    ");
        acquire.bindLong(1, j);
        // The sensor id is handed over with index 2 as in hasCompletedScan, and DaoQueryCallable
        // reads the single count row.
        return CoroutinesRoom.execute(this.__db, false, CancellationBinder.bind(acquire, 2, j2), new DaoQueryCallable(0, this, acquire), continuation);
    }
}

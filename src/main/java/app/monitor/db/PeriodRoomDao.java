/*
 * Room-backed reads of monitor activity periods. The one-shot methods acquire a pooled statement
 * and pass it, with its arguments and a CancellationSignal, to a callable that
 * CoroutinesRoom.execute runs outside a transaction. observePeriodById instead binds the statement
 * once and wraps its own mapping code in a Flow that reruns whenever monitor_activity_period
 * changes. The four queries that return whole periods select the same fourteen columns in the same
 * order, so row mapping can rely on fixed positions, from 0 for periodId to 13 for formReportId.
 */
package app.monitor.db;

import androidx.room.CoroutinesRoom;

import cancellation.CancellationBinder;

import listconverters.LongListConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.monitor.MultiQueryCallable;
import app.database.monitor.QueryCallable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;
import app.monitor.ActivityQueryTask;
import app.monitor.IncidentQueryTask;
import app.monitor.activity.ActivityLookupCallable;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import v4.RoomSqlQuery;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

public final class PeriodRoomDao implements PeriodDao {

    public final AppDatabase_Impl database;

    public PeriodRoomDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
    }

    @Override
    public final Object findActivePeriodsBySensor(
            long sensorId,
            Continuation continuation
    ) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // Keeps only RUNNING periods of an ACTIVE sensor monitor that are linked to the sensor
        // through monitor_activity_period_to_sensor, whose endDate is not yet past, and for which
        // this sensor has no scan recorded. endDate is compared in milliseconds: strftime gives
        // seconds, so with a clock of 100 seconds the bound is 100000 and a period ending at 99999
        // is dropped.
        String sql =
                "\n        SELECT\n        \n        period.id AS periodId,\n        period.startDate,\n        period.endDate,\n        period.status,\n        period.formId,\n        period.monitorId,\n        period.previousPeriodId,\n        period.sensorIds,\n        period.expected,\n        period.done,\n        period.periodComplete,\n        period.minimumKpi,\n        period.kpiReached,\n        period.formReportId\n        \n        FROM monitor_activity_period AS period\n        INNER JOIN monitor_activity_period_to_sensor AS pts\n        ON period.id = pts.periodId\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        WHERE pts.sensorId = ?\n        AND monitor.type IS 'SENSOR_MONITOR'\n        AND monitor.status IS 'ACTIVE'\n        AND period.status IS 'RUNNING'\n        AND period.endDate >= strftime('%s', 'now') * 1000\n        AND ? NOT IN (\n            SELECT scan.sensorId\n            FROM monitor_activity_scan AS scan\n            WHERE scan.periodId = period.id\n        )\n    ";
        // Two slots, both meaning the sensor id: slot 1 for pts.sensorId and slot 2 for the NOT IN
        // test against scans.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(2, sql);
        // Slot 1 is bound directly and slot 2 through the helper that also creates the
        // cancellation signal. Both receive the same id, so the scan exclusion tests the same
        // sensor that the join selects.
        acquire.bindLong(1, sensorId);
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 2, sensorId);
        int callableCount = 5;
        ActivityQueryTask callable =
                new ActivityQueryTask(callableCount, this, acquire);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object findLatestPeriodForMonitor(long monitorId, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // Picks the id of the monitor's period with the greatest endDate. Periods with a NULL
        // endDate sort last under DESC, a monitor with no periods gives no row, and equal endDates
        // leave the pick undefined.
        String sql =
                "\n        SELECT id\n        FROM monitor_activity_period\n        WHERE monitorId = ?\n        ORDER BY endDate DESC\n        LIMIT 1\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 1, monitorId);
        int callableCount = 5;
        IncidentQueryTask callable = new IncidentQueryTask(callableCount, this, acquire);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object findPeriodById(long periodId, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // Matches a single id with LIMIT 1; an unknown id yields no row.
        String sql =
                "\n        SELECT\n        \n        id AS periodId,\n        startDate,\n        endDate,\n        status,\n        formId,\n        monitorId,\n        previousPeriodId,\n        sensorIds,\n        expected,\n        done,\n        periodComplete,\n        minimumKpi,\n        kpiReached,\n        formReportId\n        \n        FROM monitor_activity_period\n        WHERE id = ?\n        LIMIT 1\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 1, periodId);
        int callableCount = 4;
        MultiQueryCallable callable =
                new MultiQueryCallable(this, acquire, callableCount);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Flow<PeriodSummaryQueryModel> observePeriodById(long periodId) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // Same SQL as findPeriodById, so the Flow and the one-shot lookup describe a period with
        // the same columns.
        String sql =
                "\n        SELECT\n        \n        id AS periodId,\n        startDate,\n        endDate,\n        status,\n        formId,\n        monitorId,\n        previousPeriodId,\n        sensorIds,\n        expected,\n        done,\n        periodComplete,\n        minimumKpi,\n        kpiReached,\n        formReportId\n        \n        FROM monitor_activity_period\n        WHERE id = ?\n        LIMIT 1\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // Bound once because the Flow reruns this statement for its whole lifetime.
        acquire.bindLong(1, periodId);
        // Only writes to this table trigger a rerun; changes to scans or to the sensor link table
        // do not.
        String[] tables = new String[]{"monitor_activity_period"};
        AppDatabase_Impl database = this.database;
        Callable<PeriodSummaryQueryModel> callable =
                new Callable<PeriodSummaryQueryModel>() {
                    @Override
                    public final PeriodSummaryQueryModel call() {
                        Cursor item_cursor = DBUtil.query(database, acquire, false);
                        PeriodSummaryQueryModel item;
                        try {
                            // No row means no period with this id, and the Flow then emits null,
                            // including after the period is deleted.
                            boolean hasFirst = item_cursor.moveToFirst();
                            if (hasFirst) {
                                long item_periodId = item_cursor.getLong(0);
                                // startDate, endDate, previousPeriodId and formReportId go through
                                // isNull checks so that NULL stays null; the other columns are
                                // read directly.
                                Long cursor_l = item_cursor.isNull(1)
                                        ? null
                                        : Long.valueOf(item_cursor.getLong(1));
                                Date item_startDate = Converters.fromTimestamp(cursor_l);
                                Long cursor_l2 = item_cursor.isNull(2)
                                        ? null
                                        : Long.valueOf(item_cursor.getLong(2));
                                Date item_endDate =
                                        Converters.fromTimestamp(cursor_l2);
                                // The status text is mapped to MonitorActivityPeriodStatus by the
                                // shared Converters.
                                MonitorActivityPeriodStatus item_status =
                                        Converters.toPeriodStatus(
                                                item_cursor.getString(3)
                                        );
                                long item_formId = item_cursor.getLong(4);
                                long item_monitorId = item_cursor.getLong(5);
                                Long cursor_l3 = item_cursor.isNull(6)
                                        ? null
                                        : Long.valueOf(item_cursor.getLong(6));
                                // sensorIds is stored as one string column and turned into a list
                                // of longs here.
                                List item_sensorIds =
                                        LongListConverter.toLongList(
                                                item_cursor.getString(7)
                                        );
                                // A null list aborts the whole emission with IllegalStateException
                                // instead of producing a model without sensors, so each row must
                                // hold a value the converter turns into a list.
                                if (item_sensorIds == null) {
                                    throw new IllegalStateException(
                                            "Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."
                                    );
                                }
                                int item_expected = item_cursor.getInt(8);
                                int item_done = item_cursor.getInt(9);
                                int item_periodComplete = item_cursor.getInt(10);
                                int item_minimumKpi = item_cursor.getInt(11);
                                int cursor_i = item_cursor.getInt(12);
                                // Stored as an integer: any nonzero value counts as reached, so 1
                                // and 2 both give true and only 0 gives false.
                                boolean item_kpiReached = cursor_i != 0;
                                Long cursor_l4;
                                if (item_cursor.isNull(13)) {
                                    cursor_l4 = null;
                                } else {
                                    cursor_l4 = item_cursor.getLong(13);
                                }
                                // The argument list puts item_kpiReached before item_minimumKpi,
                                // the reverse of their column positions 12 and 11, so values are
                                // passed by variable and not by row position.
                                item = new PeriodSummaryQueryModel(
                                        item_periodId,
                                        item_startDate,
                                        item_endDate,
                                        item_status,
                                        item_formId, item_monitorId,  cursor_l3, item_sensorIds,  item_expected, item_done, item_periodComplete,  item_kpiReached,  item_minimumKpi,cursor_l4
                                );
                            } else {
                                item = null;
                            }
                            return item;
                        } finally {
                            // Each run closes its own cursor and leaves the statement intact for
                            // the next run.
                            item_cursor.close();
                        }
                    }

                    @Override
                    public final void finalize() {
                        // Released only when the callable is garbage collected, since the Flow may
                        // rerun the statement until then.
                        acquire.release();
                    }
                };

        // Runs outside a transaction. The first collection emits the current row or null, and each
        // change to the table emits again.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object findPeriodByFormReportId(long formReportId, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // LIMIT 1: if several periods share a form report id, only one of them comes back, and
        // without ORDER BY which one is not defined.
        String sql =
                "\n        SELECT\n        \n        id AS periodId,\n        startDate,\n        endDate,\n        status,\n        formId,\n        monitorId,\n        previousPeriodId,\n        sensorIds,\n        expected,\n        done,\n        periodComplete,\n        minimumKpi,\n        kpiReached,\n        formReportId\n        \n        FROM monitor_activity_period\n        WHERE formReportId = ?\n        LIMIT 1\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 1, formReportId);
        int callableCount = 2;
        QueryCallable callable = new QueryCallable(this, acquire, callableCount);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object periodExists(long periodId, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // EXISTS always yields exactly one row holding 0 or 1, however many periods match.
        String sql =
                "\n        SELECT EXISTS (\n            SELECT 1 \n            FROM monitor_activity_period\n            WHERE monitor_activity_period.id = ?\n        )\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 1, periodId);
        int callableCount = 3;
        ActivityLookupCallable callable = new ActivityLookupCallable(this, acquire, callableCount);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}

/*
 * Room-backed reads of the scans recorded against a monitor activity period. findScansForPeriod
 * hands a pooled statement, the period id and a CancellationSignal to a callable that
 * CoroutinesRoom.execute runs once outside a transaction. observeScansForPeriod uses the same SQL
 * but binds the id once and wraps its own mapping code in a Flow. That Flow reruns whenever
 * monitor_activity_scan changes and keeps the statement until the callable is garbage collected.
 */
package app.monitor.db;

import androidx.room.CoroutinesRoom;

import cancellation.CancellationBinder;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.monitor.ActivityScanTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import v4.RoomSqlQuery;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class ScanRoomDao implements ScanDao {

    public final AppDatabase_Impl database;

    public ScanRoomDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
    }

    @Override
    public final Object findScansForPeriod(
            long periodId,
            Continuation continuation
    ) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // There is no ORDER BY, so scans come back in whatever order SQLite reads them; callers
        // that need chronological order must sort by date.
        String sql =
                "\n        SELECT \n        \n        date,\n        type,\n        userId,\n        numberOfFailures,\n        sensorId\n        \n        FROM monitor_activity_scan\n        WHERE periodId = ?\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // The helper takes slot 1 and the id and returns the signal that lets a cancelled
        // coroutine abort the query.
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 1, periodId);
        int callableCount = 4;
        ActivityScanTask callable = new ActivityScanTask(callableCount, this, acquire);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Flow<List<PeriodScanQueryModel>> observeScansForPeriod(long periodId) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // Identical to the one-shot query, so both methods return the same scans for a period.
        String sql =
                "\n        SELECT \n        \n        date,\n        type,\n        userId,\n        numberOfFailures,\n        sensorId\n        \n        FROM monitor_activity_scan\n        WHERE periodId = ?\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // Bound once because the Flow reruns this statement for its whole lifetime.
        acquire.bindLong(1, periodId);
        // Only changes to monitor_activity_scan rerun the query.
        String[] tables = new String[]{"monitor_activity_scan"};
        AppDatabase_Impl database = this.database;
        Callable<List<PeriodScanQueryModel>> callable =
                new Callable<List<PeriodScanQueryModel>>() {
                    @Override
                    public final List<PeriodScanQueryModel> call() {
                        Cursor item_cursor = DBUtil.query(database, acquire, false);
                        try {
                            // Sized to the row count; a period with no scans gives an empty list,
                            // not null.
                            ArrayList items =
                                    new ArrayList(item_cursor.getCount());
                            while (item_cursor.moveToNext()) {
                                // Columns are read by SELECT position: date 0, type 1, userId 2,
                                // numberOfFailures 3, sensorId 4. Only date is checked for NULL.
                                Long cursor_l = item_cursor.isNull(0)
                                        ? null
                                        : Long.valueOf(item_cursor.getLong(0));
                                Date item_date =
                                        Converters.fromTimestamp(cursor_l);
                                // The type text is mapped to MonitorActivityZenreVoType through
                                // Converters.toScanType.
                                MonitorActivityZenreVoType item_type =
                                        Converters.toScanType(
                                                item_cursor.getString(1)
                                        );
                                long item_userId = item_cursor.getLong(2);
                                long item_numberOfFailures = item_cursor.getLong(3);
                                long item_sensorId = item_cursor.getLong(4);
                                // numberOfFailures is passed second, ahead of type and userId, so
                                // the arguments follow the variables and not the column order.
                                PeriodScanQueryModel entity =
                                        new PeriodScanQueryModel(
                                                item_date,
                                                item_numberOfFailures,
                                                item_type, item_userId, item_sensorId
                                        );
                                items.add(entity);
                            }
                            return items;
                        } finally {
                            // Each run closes its own cursor, leaving the statement open for the
                            // next run.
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

        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }
}

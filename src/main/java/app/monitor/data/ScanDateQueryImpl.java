/*
 * Looks up the date of the newest SUCCESS scan for a sensor; ScanQueryCallable kind 0 turns the
 * single row into a Date, or into null when no row or no date exists.
 */
package app.monitor.data;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import cancellation.CancellationBinder;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import v4.RoomSqlQuery;

public final class ScanDateQueryImpl implements ScanDateQuery {
    public final AppDatabase_Impl __db;

    public ScanDateQueryImpl(AppDatabase_Impl appDatabase) {
        this.__db = appDatabase;
    }

    @Override
    public final Object fetchLatestScanDate(long j, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // The descending sort followed by LIMIT 1 keeps only the newest scan; the sensor id is
        // bound through CancellationBinder.bind rather than here.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT date\n        FROM monitor_activity_scan\n        WHERE sensorId = ?\n        AND type IS 'SUCCESS'\n        ORDER BY date DESC\n        LIMIT 1\n    ");
        return CoroutinesRoom.execute(this.__db, false, CancellationBinder.bind(acquire, 1, j), new ScanQueryCallable(0, this, acquire), continuation);
    }
}

/*
 * Pairs a Room database with one parameterised query and hands the row reading to QueryCallable
 * under classId 0, which casts its loader back to this class to reach the database field.
 */
package app.monitor.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import app.database.util.CancellationBinder;
import kotlin.coroutines.Continuation;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

/**
 * Reads the successful scans of one period, newest first, through CoroutinesRoom.
 */
public final class SuccessfulScanSource implements ScanSource {
    public final AppDatabase_Impl database;

    public SuccessfulScanSource(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object querySuccessfulScans(long periodId, Continuation continuation) {
        final TreeMap<Integer, RoomSqlQuery> _queryPool = RoomSqlQuery.queryPool;
        final java.lang.String _sql = "\n        SELECT date, userId\n        " +
                "FROM monitor_activity_scan\n        " +
                "WHERE periodId = ?\n        " +
                "AND type IS 'SUCCESS'\n        " +
                "ORDER BY date DESC\n    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // Binds periodId to the first placeholder and creates the cancellation signal
        CancellationSignal _cancellationSignal = CancellationBinder.bind(_statement, 1, periodId);
        // QueryCallable case 0 reads column 0 as the date and column 1 as userId, so the SELECT
        // must keep date before userId; it closes the cursor and releases the statement once the
        // rows are read.
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal,
                new QueryCallable(0, this, _statement), continuation);
    }
}

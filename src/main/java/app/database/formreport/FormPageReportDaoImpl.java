/*
 * Implements the report queries with Room. Each method builds a RoomSQLiteQuery, binds its
 * arguments and passes a callable to CoroutinesRoom.execute, which runs the query and resumes the
 * continuation with the result. findIdsStartedBefore uses fixed SQL with one bound value.
 * findContentUrlsByReportIds builds its IN clause from the id list, then binds each id in order.
 */
package app.database.formreport;

import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import sqlbind.LongArgBinder;

import app.database.callables.SyncQueryCallable;

import cancellation.CancellationBinder;


import java.util.List;
import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.util.StringUtil;

import sqlargs.PlaceholderWriter;

import kotlin.coroutines.Continuation;

import v4.RoomSQLiteQuery;

public final class FormPageReportDaoImpl implements FormPageReportDao {
    public final AppDatabase_Impl database;

    public FormPageReportDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object findIdsStartedBefore(long j10, Continuation continuationCleanUpDraftsContinuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.y;
        // Selects reports with serverId 0 and an empty or null clientDate, whose non-empty
        // startDate is below the argument. The report must also belong to an UNSCHEDULED monitor
        // or to a period whose status is not RUNNING.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1,
                "\n        SELECT id\n        FROM form_page_report\n        WHERE serverId = 0\n        AND (monitorId IN (SELECT id from monitor WHERE monitor.strategy IS 'UNSCHEDULED') \n            OR periodId IN (SELECT id from monitor_activity_period WHERE status IS NOT 'RUNNING'))\n        AND (clientDate IS NULL OR clientDate = '') \n        AND startDate IS NOT NULL \n        AND startDate != '' \n        AND startDate < ?\n        ");
        // The query has a single placeholder, and j10 is bound to position 1.
        CancellationSignal signal = CancellationBinder.bindAndCreateSignal(query, 1, j10);
        SyncQueryCallable callable = new SyncQueryCallable(2, this, query);
        // Passing false runs the query outside a transaction; the result reaches the caller
        // through the continuation.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuationCleanUpDraftsContinuation);
    }

    @Override
    public final Object findContentUrlsByReportIds(List<Long> list, Continuation<? super List<ReportContentUrlsQueryModel>> continuationCleanUpDraftsContinuation) {
        StringBuilder builder = StringUtil.newStringBuilder().append("\n        SELECT contentUrls\n        FROM form_page_report_value\n        WHERE formPageReportId IN (");
        // The trailing filter drops rows whose contentUrls is the literal '[]'. The return value
        // becomes argCount, which the query is created with.
        int argCount = PlaceholderWriter.appendPlaceholders(list, builder, ")", "\n", "        AND contentUrls != '[]'");
        String sql = builder.append("\n").append("    ").toString();
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.y;
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(argCount, sql);
        // Placeholders are 1-based, and bindNext returns the index used for the next id. Example:
        // ids [7, 9] are bound at positions 1 and 2.
        int index = 1;
        // For an empty list nothing is bound.
        for (Long id : list) {
            index = LongArgBinder.bindNext(id, query, index, index, 1);
        }
        CancellationSignal signal = new CancellationSignal();
        app.monitor.data.ScanQueryCallable callable = new app.monitor.data.ScanQueryCallable(2, this, query);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuationCleanUpDraftsContinuation);
    }
}

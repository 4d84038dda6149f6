/*
 * Room-backed reads of generated report content. getReportContentUrls acquires a pooled
 * one-argument query for the distinct fullUrl values of one report, ordered by serverId from
 * highest to lowest. It binds the report id and attaches a cancellation signal, then runs
 * TimelineQueryCallable through CoroutinesRoom.execute outside a transaction.
 */
package app.reportcontent;

import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import app.database.util.CancellationBinder;
import app.timeline.TimelineQueryCallable;

import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import net.cylerel.app.database.AppDatabase_Impl;

public final class ReportContentDaoImpl implements ReportContentDao {
    public final AppDatabase_Impl database;

    public ReportContentDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object getReportContentUrls(long generatedReportId, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // DISTINCT folds repeated URLs into one row. DESC puts the highest serverId first.
        final RoomSQLiteQuery trackBackup = RoomSQLiteQuery.Companion.acquire("\n        SELECT DISTINCT content.fullUrl\n        FROM generated_report_content AS content\n        WHERE content.generatedReportId = ?\n        ORDER BY content.serverId DESC\n    ", 1);
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(trackBackup, 1, generatedReportId);
        TimelineQueryCallable timelineQueryCallable = new TimelineQueryCallable(6, this, trackBackup);
        // The flag is false because this is a read-only query that needs no transaction.
        return CoroutinesRoom.execute(database, false, cancellationSignal, timelineQueryCallable, continuation);
    }
}

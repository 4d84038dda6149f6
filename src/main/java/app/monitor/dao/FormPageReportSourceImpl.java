/*
 * Runs one SQL query for a period's form page reports as a suspending Room call and returns
 * whatever CoroutinesRoom.execute yields, which for a suspending call made from Java is either the
 * finished result or a suspension marker. Reading the rows into models is left to
 * MapConfigListCallable.
 */
package app.monitor.dao;

import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import app.database.dao.MapConfigListCallable;
import app.database.util.CancellationBinder;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

public final class FormPageReportSourceImpl implements FormPageReportSource {
    public final AppDatabase_Impl database;

    public FormPageReportSourceImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Keeps rows of the given periodId whose clientDate is neither NULL nor empty and whose cancel
     * flag is 0, newest clientDate first; the false argument runs the callable outside a
     * transaction, and the signal lets coroutine cancellation stop the query.
     */
    @Override
    public final Object queryFormPageReports(long periodId, Continuation continuation) {
        final TreeMap<Integer, RoomSqlQuery> _queryPool = RoomSqlQuery.queryPool;
        final java.lang.String _sql = "\n        SELECT \n        \n        form_page_report.userId,\n        form_page_report.clientDate,\n        form_page_report.proofSensorId,\n        form_page_report.pageId\n        \n        FROM form_page_report\n        WHERE periodId = ?\n        AND clientDate IS NOT NULL\n        AND clientDate != ''\n        AND cancel = 0\n        ORDER BY clientDate DESC\n    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // Binds periodId to the first placeholder and creates the cancellation signal
        CancellationSignal _cancellationSignal = CancellationBinder.bind(_statement, 1, periodId);
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal,
                new MapConfigListCallable(this, _statement, 1),
                continuation);
    }
}

/*
 * Implements FormReportDao on one AppDatabase_Impl. The constructor builds the insertion adapters
 * and shared statements once, and each DAO method wraps its arguments in a Callable and runs it
 * through CoroutinesRoom.execute with the transaction flag set. The adapters and tasks keep a
 * reference back to this object and read its converters, database and statement fields, which the
 * constructor assigns before any method can run. The tasks acquire and release the shared
 * statements, letting one compiled statement serve repeated calls.
 */
package formreport;

import java.util.ArrayList;
import java.util.List;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.CoroutinesRoom;
import account.db.AccountTaskCallable;
import app.monitor.ActivityScanTask;
import app.monitor.ActivityTypeQueryTask;
import converters.Converters;
import app.database.dao3.QueryCallable;
import app.database.queries.DbQueryCallable;
import app.database.queries.NextTimelineDateQuery;
import state.FormPageReportInsertAdapter;
import app.database.incident.IncidentDeleteStatement;
import app.database.incident.OnlineStatusStatement;
import app.timeline.TimelineQueryCallable;
import app.database.dao4.CountQueryTask;
import app.database.dao4.EntityUpsertAdapter;
import app.database.user.IdListQueryCallable;
import app.database.user.MultiModeCountCallable;
import user.MultiModeInsertCallable;
import app.database.user.MultiModeQueryCallable;
import userguide.CountSearchIndexQuery;
import userguide.CountUnscheduledQuery;
import kotlin.coroutines.Continuation;

public final class FormReportDaoImpl implements FormReportDao {
    /**
     * Read by the insertion adapters during bind.
     */
    public final Converters converters;
    /**
     * Target of every CoroutinesRoom.execute call, and the database on which the tasks open their
     * own transactions.
     */
    public final AppDatabase_Impl database;
    public final CommentInsertAdapter commentInsertAdapter;
    public final FormPageReportInsertAdapter resultInsertAdapter;
    public final SearchIndexInsertAdapter searchIndexInsertAdapter;
    public final FormPageReportValueInsertAdapter valueInsertAdapter;
    public final ValueContentInsertAdapter valueContentInsertAdapter;
    public final EntityUpsertAdapter upsertAdapter;
    public final MultiInsertAdapter multiInsertAdapter;
    public final IncidentDeleteStatement incidentDeleteStatement;
    /**
     * Acquired by CountByPeriodTask; it takes five ids, with the monitor id repeated last.
     */
    public final DeleteUnscheduledReportsQuery deleteUnscheduledQuery;
    /**
     * Acquired by CountUnscheduledTask with the period, monitor, proof sensor and page ids in that
     * order.
     */
    public final CountUnscheduledQuery countUnscheduledQuery;
    public final CountSearchIndexQuery countSearchIndexQuery;
    public final DeleteSearchIndexQuery deleteSearchIndexQuery;

    public FormReportDaoImpl(AppDatabase_Impl appDatabaseImpl) {
        this.converters = new Converters();
        this.database = appDatabaseImpl;
        // Passing this before the constructor finishes works for CommentInsertAdapter,
        // SearchIndexInsertAdapter, ValueContentInsertAdapter and MultiInsertAdapter, because they
        // only store the reference here and read converters later in bind.
        this.commentInsertAdapter = new CommentInsertAdapter(this, appDatabaseImpl);
        this.resultInsertAdapter = new FormPageReportInsertAdapter(this, appDatabaseImpl, 1);
        this.searchIndexInsertAdapter = new SearchIndexInsertAdapter(this, appDatabaseImpl);
        this.valueInsertAdapter = new FormPageReportValueInsertAdapter(this, appDatabaseImpl);
        this.valueContentInsertAdapter = new ValueContentInsertAdapter(this, appDatabaseImpl);
        this.upsertAdapter = new EntityUpsertAdapter(this, appDatabaseImpl, 1);
        // Kind 0 selects the pop scan value table in MultiInsertAdapter; any other kind would
        // select the incident category link table.
        this.multiInsertAdapter = new MultiInsertAdapter(this, appDatabaseImpl, 0);
        new OnlineStatusStatement(appDatabaseImpl, 2);
        this.incidentDeleteStatement = new IncidentDeleteStatement(appDatabaseImpl, 2);
        // Created once and reused; each task acquires and releases the statement per call.
        this.deleteUnscheduledQuery = new DeleteUnscheduledReportsQuery(appDatabaseImpl);
        this.countUnscheduledQuery = new CountUnscheduledQuery(appDatabaseImpl, 1);
        this.countSearchIndexQuery = new CountSearchIndexQuery(appDatabaseImpl, 1);
        this.deleteSearchIndexQuery = new DeleteSearchIndexQuery(appDatabaseImpl);
    }

    @Override
    public final Object countByPeriod(long monitorId, long periodId, long proofSensorId, long pageId, Continuation commentsFilter) {
        CountByPeriodTask countByPeriodTask = new CountByPeriodTask(this, monitorId, periodId, proofSensorId, pageId);
        // With the transaction flag true, CoroutinesRoom.execute runs the task inside a Room
        // transaction, so the task's own beginTransaction nests within it. The result is the
        // number of deleted reports, or the suspension marker.
        return CoroutinesRoom.execute(database, true, countByPeriodTask, commentsFilter);
    }

    @Override
    public final Object upsertReport(FormPageReportValueEntity formPageReportValueEntity, Continuation continuation) {
        DbQueryCallable dbQueryCallable = new DbQueryCallable(6, this, formPageReportValueEntity);
        return CoroutinesRoom.execute(database, true, dbQueryCallable, continuation);
    }

    @Override
    public final Object upsertComment(FormPageReportValueLocalContentEntity formPageReportValueLocalContentEntity, Continuation continuation) {
        MultiModeQueryCallable multiModeQueryCallable = new MultiModeQueryCallable(3, this, formPageReportValueLocalContentEntity);
        return CoroutinesRoom.execute(database, true, multiModeQueryCallable, continuation);
    }

    @Override
    public final Object countUnscheduled(long periodId, long monitorId, long proofSensorId, long pageId, Continuation reportCountQuery) {
        // The arguments keep the period-first order that CountUnscheduledTask binds them in.
        CountUnscheduledTask countUnscheduledTask = new CountUnscheduledTask(this, periodId, monitorId, proofSensorId, pageId);
        return CoroutinesRoom.execute(database, true, countUnscheduledTask, reportCountQuery);
    }

    @Override
    public final Object findByMonitor(String str, Continuation continuation) {
        CountQueryTask countQueryTask = new CountQueryTask(str, 1, this);
        return CoroutinesRoom.execute(database, true, countQueryTask, continuation);
    }

    @Override
    public final Object insertSearchIndex(FormPageReportSearchEntity searchEntity, Continuation commentsFilter) {
        NextTimelineDateQuery nextTimelineDateQuery = new NextTimelineDateQuery(5, this, searchEntity);
        return CoroutinesRoom.execute(database, true, nextTimelineDateQuery, commentsFilter);
    }

    @Override
    public final Object findById(long id, Continuation commentsFilter) {
        MultiModeCountCallable multiModeCountCallable = new MultiModeCountCallable(this, 1, id);
        return CoroutinesRoom.execute(database, true, multiModeCountCallable, commentsFilter);
    }

    @Override
    public final Object insertValueContent(FormPageReportValueContentEntity contentEntity, Continuation commentsFilter) {
        TimelineQueryCallable timelineQueryCallable = new TimelineQueryCallable(5, this, contentEntity);
        return CoroutinesRoom.execute(database, true, timelineQueryCallable, commentsFilter);
    }

    @Override
    public final Object insertAllIncidents(ArrayList arrayList, Continuation continuation) {
        AccountTaskCallable accountTaskCallable = new AccountTaskCallable(4, this, arrayList);
        return CoroutinesRoom.execute(database, true, accountTaskCallable, continuation);
    }

    @Override
    public final Object updateStatus(FormPageReportEntity entity, Continuation continuation) {
        ActivityTypeQueryTask activityTypeQueryTask = new ActivityTypeQueryTask(4, this, entity);
        return CoroutinesRoom.execute(database, true, activityTypeQueryTask, continuation);
    }

    @Override
    public final Object deleteByIds(ArrayList monitorIds, Continuation filter) {
        ActivityScanTask activityScanTask = new ActivityScanTask(3, this, monitorIds);
        return CoroutinesRoom.execute(database, true, activityScanTask, filter);
    }

    @Override
    public final Object insertPopScanValue(FormPageReportValuePopScanEntity entity, Continuation continuation) {
        IdListQueryCallable idListQueryCallable = new IdListQueryCallable(2, this, entity);
        return CoroutinesRoom.execute(database, true, idListQueryCallable, continuation);
    }

    @Override
    public final Object deleteSearchIdentifier(String str, Continuation filter) {
        QueryCallable queryCallable = new QueryCallable(3, this, str);
        return CoroutinesRoom.execute(database, true, queryCallable, filter);
    }

    @Override
    public final Object deleteByMonitors(List monitorIds, Continuation continuation) {
        MultiModeInsertCallable multiModeInsertCallable = new MultiModeInsertCallable(1, this, monitorIds);
        return CoroutinesRoom.execute(database, true, multiModeInsertCallable, continuation);
    }
}

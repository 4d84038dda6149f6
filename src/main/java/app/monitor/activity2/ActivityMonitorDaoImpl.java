/*
 * Implements ActivityMonitorDao on Room. Every method builds a Callable over this DAO and its
 * argument and passes it to CoroutinesRoom.execute with the transaction flag set, so the caller
 * suspends until the work finishes inside a transaction. The constructor builds the insert
 * adapters and shared statements, each tied to the same database, and the callables reach them and
 * the Converters through public fields. DeletePeriodCall, DeleteOnsiteHistoryCall and
 * StatusCountQuery each acquire one shared statement, bind ids or text, run it and release it.
 */
package app.monitor.activity2;

import java.util.ArrayList;

import androidx.room.CoroutinesRoom;

import converters.Converters;

import app.database.onsite.InsertOnsiteEntriesCallable;

import kotlin.coroutines.Continuation;


import app.data.query.QueryCallable;

import app.database.adapter.SyncOperationUpdateAdapter;
import app.database.adapter.UpsertAdapter;

import app.database.callables.InsertSearchCallable;
import app.database.callables.UpdatePeriodCallable;

import app.database.dao5.CommentUpdateCallable;

import app.database.dao6.ReplyQueryCallable;
import app.database.dao6.TemplateListQueryCallable;
import app.database.dao6.TemplateQueryCallable;

import app.database.queries.CommentInserter;

import app.dao.WidgetQueryCallable;

import app.device.DeviceInsertAdapter;

import app.dynamicentity.data.FormQueryCallable;

import app.monitor.ActivityQueryTask;
import app.monitor.activity.ActivityQueryCallable;


import app.sync.dao.ActiveFlagUpdateQuery;
import app.sync.dao.AutoRetryUpdateQuery;
import app.sync.dao.DaoTask;
import app.sync.dao.PageStatusUpdateQuery;
import app.sync.dao.SetSyncStatusQuery;
import app.sync.dao.SyncOperationUpdateQuery;


import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import reports.store.EntityUpsertAdapter;

/**
 * Every field is public and final, because the callables in this package read database, converters
 * and the shared statements directly rather than through accessors.
 */
public final class ActivityMonitorDaoImpl implements ActivityMonitorDao {
    /**
     * Assigned by a field initializer, so it is set before the constructor body builds the
     * adapters whose bind() reads dao.converters.
     */
    public final Converters converters = new Converters();
    /**
     * Every method hands this database to CoroutinesRoom.execute, and the delete and status
     * callables also open their own transaction on it around the shared statement.
     */
    public final AppDatabase_Impl database;
    public final UpsertAdapter periodInserter;
    public final PeriodSearchInserter searchInserter;
    public final CommentInserter commentInserter;
    public final DeviceInsertAdapter contentInserter;
    public final MonitorActivityScanInsertAdapter statusInserter;
    public final OnsiteEntryInserter onsiteEntryInserter;
    public final OnsiteHistoryInserter onsiteHistoryInserter;
    public final MonitorActivityAlertInsertAdapter contentLinkInserter;
    public final PeriodSensorInserter periodSensorInserter;
    public final EntityUpsertAdapter sensorUpdater;
    public final CommentContentInserter commentContentInserter;
    /**
     * StatusCountQuery acquires this statement, binds the status text to slot 1 and the identifier
     * to slot 2, and runs it with executeUpdateDelete.
     */
    public final SyncOperationUpdateAdapter periodDeleter;
    /**
     * DeletePeriodCall acquires this statement and binds a period id to slot 1. It is reached
     * through deleteCommentsByPeriod.
     */
    public final PageStatusUpdateQuery onsiteEntryDeleter;
    public final AutoRetryUpdateQuery historyDeleter;
    /**
     * DeleteOnsiteHistoryCall acquires this statement and binds a period id to slot 1. It is
     * reached through deleteEntriesByPeriod.
     */
    public final ActiveFlagUpdateQuery entryDeleter;

    /**
     * this is passed to each adapter before later fields are assigned. The shown inserter
     * constructors only store the reference and read converters later, in bind().
     */
    public ActivityMonitorDaoImpl(AppDatabase_Impl __db_Impl) {
        // The database is stored before the adapters are built, although the adapters receive
        // __db_Impl directly and do not read this field.
        this.database = __db_Impl;
        this.periodInserter = new UpsertAdapter(this, __db_Impl, 1);
        this.searchInserter = new PeriodSearchInserter(this, __db_Impl);
        this.commentInserter = new CommentInserter(this, __db_Impl, 2);
        this.contentInserter = new DeviceInsertAdapter(this, __db_Impl, 1);
        this.statusInserter = new MonitorActivityScanInsertAdapter(this, __db_Impl);
        this.onsiteEntryInserter = new OnsiteEntryInserter(this, __db_Impl);
        this.onsiteHistoryInserter = new OnsiteHistoryInserter(this, __db_Impl);
        this.contentLinkInserter = new MonitorActivityAlertInsertAdapter(this, __db_Impl);
        this.periodSensorInserter = new PeriodSensorInserter(this, __db_Impl);
        this.sensorUpdater = new EntityUpsertAdapter(this, __db_Impl, 1);
        this.commentContentInserter = new CommentContentInserter(this, __db_Impl);
        this.periodDeleter = new SyncOperationUpdateAdapter(__db_Impl, 2);
        new SetSyncStatusQuery(__db_Impl, 1);
        new SyncOperationUpdateQuery(__db_Impl, 1);
        this.onsiteEntryDeleter = new PageStatusUpdateQuery(__db_Impl, 1);
        this.historyDeleter = new AutoRetryUpdateQuery(__db_Impl, 1);
        this.entryDeleter = new ActiveFlagUpdateQuery(__db_Impl, 1);
    }

    @Override
    public Object insertBatch(ArrayList feeds, Continuation continuation) {
        final WidgetQueryCallable callable = new WidgetQueryCallable(2, this, feeds);
        // The true argument makes Room run the callable in a transaction. The returned Object is
        // either the callable's result or the suspension marker while the caller waits.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertSearch(MonitorActivityPeriodSearchEntity search,
                               Continuation continuation) {
        final InsertSearchCallable callable = new InsertSearchCallable(2, this, search);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object deleteCommentsByPeriod(long periodId, Continuation filter) {
        // DeletePeriodCall runs the statement in onsiteEntryDeleter with periodId in slot 1, so
        // this resolves to the Integer count of rows it changed.
        final DeletePeriodCall callable = new DeletePeriodCall(this, periodId);
        return CoroutinesRoom.execute(this.database, true, callable, filter);
    }

    @Override
    public Object insertOnsiteEntry(MonitorActivityOnSiteEntryEntity entry,
                                    Continuation continuation) {
        final TemplateListQueryCallable callable = new TemplateListQueryCallable(4, this, entry);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertOnsiteEntries(ArrayList entryObjects,
                                      Continuation continuation) {
        final InsertOnsiteEntriesCallable callable = new InsertOnsiteEntriesCallable(3, this, entryObjects);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object updatePeriod(MonitorActivityFeedEntity feed, Continuation continuation) {
        final UpdatePeriodCallable callable = new UpdatePeriodCallable(6, this, feed);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertPeriod(MonitorActivityAlertEntity contentLink,
                                  Continuation continuation) {
        final TemplateQueryCallable callable = new TemplateQueryCallable(7, this, contentLink);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object deleteEntriesByPeriod(long periodId, Continuation continuation) {
        // DeleteOnsiteHistoryCall does the same with entryDeleter, so this also resolves to an
        // Integer row count for the given period id.
        final DeleteOnsiteHistoryCall callable = new DeleteOnsiteHistoryCall(this, periodId);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertSensorLink(MonitorActivityEntity sensorLink,
                                   Continuation continuation) {
        final DaoTask task = new DaoTask(2, this, sensorLink);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public Object countByStatus(String identifier, ActivityStatus status, Continuation continuation) {
        // The arguments reach StatusCountQuery as status and then identifier, the reverse of this
        // method's order. Its call() binds status to slot 1 and identifier to slot 2.
        final StatusCountQuery task = new StatusCountQuery(this, status, identifier);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public Object deleteByIdentifier(String identifier, Continuation continuation) {
        final ActivityQueryTask task = new ActivityQueryTask(4, this, identifier);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public Object insertOnsiteHistory(ArrayList historyEntries,
                                      Continuation continuation) {
        final ReplyQueryCallable callable = new ReplyQueryCallable(2, this, historyEntries);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertComments(ArrayList settings,
                                 Continuation continuation) {
        final QueryCallable callable = new QueryCallable(3, this, settings);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertComment(MonitorActivityPeriodCommentContentEntity content,
                                Continuation continuation) {
        final ActivityQueryCallable callable = new ActivityQueryCallable(2, this, content);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertCommentContent(MonitorActivityPeriodEntity comment,
                                       Continuation continuation) {
        final FormQueryCallable callable = new FormQueryCallable(2, this, comment);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object updateComment(MonitorActivityPeriodCommentEntity comment, Continuation continuation) {
        final CommentUpdateCallable callable = new CommentUpdateCallable(4, this, comment);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}

/*
 * Implements AppDatabase2 over a single AppDatabase_Impl. The constructor builds a fixed set of
 * shared statements bound to that database. Each interface method wraps a fresh Callable around
 * this DAO and passes it, with the database and the caller's continuation, to
 * CoroutineQueries.execute. The callables read the statement fields back out of the DAO, so these
 * fields are the state this class shares with them. Where a callable's body appears alongside this
 * class, it runs one statement inside a begin, mark-successful, end transaction and returns the
 * Unit value, so those query methods perform writes and return no rows.
 */
package app.database.incident;

import app.database.dao4.ContentCleanupStatement;
import app.database.dao4.ObsoleteRecordDeleteStatement;
import app.database.dao4.SensorContentDeleteStatement;
import app.database.dao4.SensorUpdateStatement;
import app.database.dao4.SyncCleanupStatement;
import app.database.dao4.TenantConfigCleanupStatement;
import app.database.tenant.DeleteStatement;
import app.database.user.UpdateOrDeleteStatement;
import app.monitor.MonitorAccountDeleteStatement;
import app.monitor.MonitorSensorDeleteStatement;
import app.monitor.MonitorZoneAccountDeleteStatement;
import app.sync3.ClearDatabaseContinuation;
import app.sync3.PerformFullSyncContinuation2;
import app.sync3.SyncAllTablesContinuation;
import app.sync3.SyncDatabaseContinuation;
import app.sync3.SyncPrimaryTablesContinuation;
import dbcoroutines.CoroutineQueries;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Every field is final and set once in the constructor. Callables keep a reference to this
 * instance and read the statements from it when they run.
 */
public final class IncidentDaoImpl implements AppDatabase2 {
    /**
     * Every statement below is bound to this database, every shown callable opens its transaction
     * on it, and each method also hands it to CoroutineQueries.execute.
     */
    public final AppDatabase_Impl database;
    /**
     * Holds the fixed delete of synced form_page_report rows.
     */
    public final FormPageReportDeleteStatement formPageReportDeleteStatement;
    /**
     * Built with 0, so its SQL empties form_report_comment.
     */
    public final FormReportCommentStatement formReportCommentStatement;
    /**
     * The DeleteStatement from the tenant package, built with 1. RunStatementCallableB executes
     * it.
     */
    public final DeleteStatement deleteStatement;
    public final FolderState statementE;
    public final IncidentSheetRecomposer statementF;
    public final PageReportSearchesStatement statementG;
    public final WorkTagsStatement statementH;
    public final WorkSpecsStatement statementI;
    public final IncidentPrioritiesStatement statementJ;
    public final MonitorSensorDeleteStatement monitorSensorDeleteStatement;
    public final MonitorAccountDeleteStatement monitorAccountDeleteStatement;
    public final MonitorZoneAccountDeleteStatement monitorZoneAccountDeleteStatement;
    public final IncidentPagingState mapLayerStatement;
    /**
     * Holds a CommentsFilter. The ZenreVoStatement instance is in zenreVoDeleteStatement.
     */
    public final CommentsFilter zenreVoStatement;
    /**
     * Built with 0, so it empties tenant_config.
     */
    public final TenantConfigStatement tenantConfigStatement;
    /**
     * Built with 0, so it empties user with no filter.
     */
    public final UserDeleteStatement userDeleteStatement;
    public final GroupScreenUpdater statementR;
    /**
     * Built with 0, so it empties user_online_status.
     */
    public final OnlineStatusStatement onlineStatusStatement;
    /**
     * Built with 0, so it deletes every incident row with no WHERE clause.
     */
    public final IncidentDeleteStatement incidentDeleteStatement;
    public final UpdateOrDeleteStatement updateOrDeleteStatement;
    public final SyncCleanupStatement syncCleanupStatement;
    public final ObsoleteRecordDeleteStatement obsoleteRecordDeleteStatement;
    public final SensorUpdateStatement sensorUpdateStatement;
    public final ContentCleanupStatement contentCleanupStatement;
    public final TenantConfigCleanupStatement tenantConfigCleanupStatement;
    public final SensorContentDeleteStatement sensorContentDeleteStatement;
    /**
     * Deletes every db_state_revision row.
     */
    public final DbStateRevisionDeleteStatement dbStateRevisionDeleteStatement;
    /**
     * Built with 0, so it empties map_layer_to_map_layer_reference rather than renaming an
     * incident.
     */
    public final MapLayerDeleteStatement mapLayerDeleteStatement;
    /**
     * Built with 0, so it empties map_config.
     */
    public final MapConfigStatement mapConfigStatement;
    /**
     * Built with 0, so it empties sensor_scan.
     */
    public final ZenreVoStatement zenreVoDeleteStatement;
    /**
     * Built with 0, so it empties monitor_activity_period_search.
     */
    public final MonitorActivityStatement monitorActivityStatement;
    /**
     * Built with 0, so it empties form_page_report_search.
     */
    public final FormPageReportSearchStatement formPageReportSearchStatement;

    /**
     * The int passed to each statement picks its SQL, so changing one of these numbers changes
     * what the matching callable runs. For TenantConfigStatement, UserDeleteStatement,
     * OnlineStatusStatement, IncidentDeleteStatement, MapLayerDeleteStatement, MapConfigStatement,
     * ZenreVoStatement, MonitorActivityStatement, FormPageReportSearchStatement and
     * FormReportCommentStatement, 0 selects a whole-table DELETE, and the other values need bound
     * arguments.
     */
    public IncidentDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.formPageReportDeleteStatement = new FormPageReportDeleteStatement(appDatabase_Impl);
        this.formReportCommentStatement = new FormReportCommentStatement(appDatabase_Impl, 0);
        this.deleteStatement = new DeleteStatement(appDatabase_Impl, 1);
        this.statementE = new FolderState(appDatabase_Impl, 0);
        this.statementF = new IncidentSheetRecomposer(appDatabase_Impl);
        this.statementG = new PageReportSearchesStatement(appDatabase_Impl);
        this.statementH = new WorkTagsStatement(appDatabase_Impl);
        this.statementI = new WorkSpecsStatement(appDatabase_Impl);
        this.statementJ = new IncidentPrioritiesStatement(appDatabase_Impl, 0);
        this.monitorSensorDeleteStatement = new MonitorSensorDeleteStatement(appDatabase_Impl, 1);
        this.monitorAccountDeleteStatement = new MonitorAccountDeleteStatement(appDatabase_Impl, 1);
        this.monitorZoneAccountDeleteStatement = new MonitorZoneAccountDeleteStatement(appDatabase_Impl, 1);
        this.mapLayerStatement = new IncidentPagingState(appDatabase_Impl, 0);
        this.zenreVoStatement = new CommentsFilter(appDatabase_Impl, 0);
        this.tenantConfigStatement = new TenantConfigStatement(appDatabase_Impl, 0);
        this.userDeleteStatement = new UserDeleteStatement(appDatabase_Impl, 0);
        this.statementR = new GroupScreenUpdater(appDatabase_Impl, 0);
        this.onlineStatusStatement = new OnlineStatusStatement(appDatabase_Impl, 0);
        this.incidentDeleteStatement = new IncidentDeleteStatement(appDatabase_Impl, 0);
        this.updateOrDeleteStatement = new UpdateOrDeleteStatement(appDatabase_Impl, 1);
        this.syncCleanupStatement = new SyncCleanupStatement(appDatabase_Impl, 2);
        this.obsoleteRecordDeleteStatement = new ObsoleteRecordDeleteStatement(appDatabase_Impl, 2);
        this.sensorUpdateStatement = new SensorUpdateStatement(appDatabase_Impl, 2);
        this.contentCleanupStatement = new ContentCleanupStatement(appDatabase_Impl, 2);
        this.tenantConfigCleanupStatement = new TenantConfigCleanupStatement(appDatabase_Impl, 1);
        this.sensorContentDeleteStatement = new SensorContentDeleteStatement(appDatabase_Impl, 1);
        this.dbStateRevisionDeleteStatement = new DbStateRevisionDeleteStatement(appDatabase_Impl);
        this.mapLayerDeleteStatement = new MapLayerDeleteStatement(appDatabase_Impl, 0);
        this.mapConfigStatement = new MapConfigStatement(appDatabase_Impl, 0);
        this.zenreVoDeleteStatement = new ZenreVoStatement(appDatabase_Impl, 0);
        this.monitorActivityStatement = new MonitorActivityStatement(appDatabase_Impl, 0);
        this.formPageReportSearchStatement = new FormPageReportSearchStatement(appDatabase_Impl, 0);
    }

    /**
     * Builds a new callable bound to this DAO and returns whatever CoroutineQueries.execute
     * returns for that callable, the database and the continuation. Each method below follows the
     * same shape and differs only in the callable class and the continuation type. No callable is
     * reused between calls.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryOnlineStatuses(SyncAllTablesContinuation syncAllTablesContinuation) {
        OnlineStatusesCallable onlineStatusesCallable = new OnlineStatusesCallable(this);
        return CoroutineQueries.execute(this.database, onlineStatusesCallable, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentsByStatus(SyncDatabaseContinuation syncDatabaseContinuation) {
        IncidentsByStatusCallable incidentsByStatusCallable = new IncidentsByStatusCallable(this);
        return CoroutineQueries.execute(this.database, incidentsByStatusCallable, syncDatabaseContinuation);
    }

    /**
     * One of only two methods that take a ClearDatabaseContinuation; queryIncidentSyncs is the
     * other.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryFormReports(ClearDatabaseContinuation clearDatabaseContinuation) {
        IncidentEventUseCase incidentEventUseCase = new IncidentEventUseCase(this);
        return CoroutineQueries.execute(this.database, incidentEventUseCase, clearDatabaseContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryFormPageReports(SyncAllTablesContinuation syncAllTablesContinuation) {
        FormPageReportsCallable formPageReportsCallable = new FormPageReportsCallable(this);
        return CoroutineQueries.execute(this.database, formPageReportsCallable, syncAllTablesContinuation);
    }

    /**
     * Passes variant 0 explicitly, so the callable runs statementE in a transaction and returns
     * Unit. Any other value would send it down the FirebaseAnalytics branch, where the cast of
     * this DAO fails.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryAnalyticsFields(SyncDatabaseContinuation syncDatabaseContinuation) {
        AnalyticsFieldCallable analyticsFieldCallable = new AnalyticsFieldCallable(this, 0);
        return CoroutineQueries.execute(this.database, analyticsFieldCallable, syncDatabaseContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryFormPageReportsBySync(SyncAllTablesContinuation syncAllTablesContinuation) {
        AccountComposables accountComposables = new AccountComposables(this);
        return CoroutineQueries.execute(this.database, accountComposables, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentsByUuid(SyncPrimaryTablesContinuation syncPrimaryTablesContinuation) {
        IncidentsByUuidCallable incidentsByUuidCallable = new IncidentsByUuidCallable(this);
        return CoroutineQueries.execute(this.database, incidentsByUuidCallable, syncPrimaryTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentsByServerId(SyncPrimaryTablesContinuation syncPrimaryTablesContinuation) {
        ApiResponse apiResponse = new ApiResponse(this);
        return CoroutineQueries.execute(this.database, apiResponse, syncPrimaryTablesContinuation);
    }

    /**
     * RunStatementCallableE executes statementI once in a transaction and returns Unit.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryWorkSpecs(SyncAllTablesContinuation syncAllTablesContinuation) {
        RunStatementCallableE runStatementCallableE = new RunStatementCallableE(this);
        return CoroutineQueries.execute(this.database, runStatementCallableE, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryMapLayers(SyncPrimaryTablesContinuation syncPrimaryTablesContinuation) {
        EditCommentViewModel editCommentViewModel = new EditCommentViewModel(this);
        return CoroutineQueries.execute(this.database, editCommentViewModel, syncPrimaryTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentCategories(SyncDatabaseContinuation syncDatabaseContinuation) {
        IncidentCategoriesCallable incidentCategoriesCallable = new IncidentCategoriesCallable(this);
        return CoroutineQueries.execute(this.database, incidentCategoriesCallable, syncDatabaseContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryUserStatuses(SyncAllTablesContinuation syncAllTablesContinuation) {
        UserStatusesCallable userStatusesCallable = new UserStatusesCallable(this);
        return CoroutineQueries.execute(this.database, userStatusesCallable, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryTenantConfigs(SyncAllTablesContinuation syncAllTablesContinuation) {
        EditGroupState editGroupState = new EditGroupState(this);
        return CoroutineQueries.execute(this.database, editGroupState, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryDbStateRevisions(SyncPrimaryTablesContinuation syncPrimaryTablesContinuation) {
        EditCommentState editCommentState = new EditCommentState(this);
        return CoroutineQueries.execute(this.database, editCommentState, syncPrimaryTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentStatuses(SyncAllTablesContinuation syncAllTablesContinuation) {
        TaskDetailViewModel taskDetailViewModel = new TaskDetailViewModel(this);
        return CoroutineQueries.execute(this.database, taskDetailViewModel, syncAllTablesContinuation);
    }

    /**
     * RunStatementCallableB executes deleteStatement, the tenant-package DeleteStatement built
     * with 1, not mapConfigStatement.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryMapConfigs(SyncDatabaseContinuation syncDatabaseContinuation) {
        RunStatementCallableB runStatementCallableB = new RunStatementCallableB(this);
        return CoroutineQueries.execute(this.database, runStatementCallableB, syncDatabaseContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object querySensorScans(SyncAllTablesContinuation syncAllTablesContinuation) {
        TaskDetailsScaffold taskDetailsScaffold = new TaskDetailsScaffold(this);
        return CoroutineQueries.execute(this.database, taskDetailsScaffold, syncAllTablesContinuation);
    }

    /**
     * One of only two methods that take a PerformFullSyncContinuation2; queryFormReportComments is
     * the other.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryMonitorActivities(PerformFullSyncContinuation2 performFullSyncContinuation2) {
        CreatePostState createPostState = new CreatePostState(this);
        return CoroutineQueries.execute(this.database, createPostState, performFullSyncContinuation2);
    }

    /**
     * RunStatementCallableC executes statementG once in a transaction and returns Unit.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryFormPageReportSearches(SyncAllTablesContinuation syncAllTablesContinuation) {
        RunStatementCallableC runStatementCallableC = new RunStatementCallableC(this);
        return CoroutineQueries.execute(this.database, runStatementCallableC, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryFormReportComments(PerformFullSyncContinuation2 performFullSyncContinuation2) {
        IncidentSheetCallbacks incidentSheetCallbacks = new IncidentSheetCallbacks(this);
        return CoroutineQueries.execute(this.database, incidentSheetCallbacks, performFullSyncContinuation2);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryPendingIncidents(SyncAllTablesContinuation syncAllTablesContinuation) {
        CreatePostViewModel createPostViewModel = new CreatePostViewModel(this);
        return CoroutineQueries.execute(this.database, createPostViewModel, syncAllTablesContinuation);
    }

    /**
     * The single-argument ClientAwareStatementCallable constructor fixes variant 0, so the
     * callable empties form_report_comment in a transaction and returns Unit.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryClosedIncidents(SyncDatabaseContinuation syncDatabaseContinuation) {
        ClientAwareStatementCallable clientAwareStatementCallable = new ClientAwareStatementCallable(this);
        return CoroutineQueries.execute(this.database, clientAwareStatementCallable, syncDatabaseContinuation);
    }

    /**
     * RunStatementCallableF executes statementJ once in a transaction and returns Unit.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentPriorities(SyncAllTablesContinuation syncAllTablesContinuation) {
        RunStatementCallableF runStatementCallableF = new RunStatementCallableF(this);
        return CoroutineQueries.execute(this.database, runStatementCallableF, syncAllTablesContinuation);
    }

    /**
     * RunStatementCallableD executes statementH once in a transaction and returns Unit.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryWorkTags(SyncAllTablesContinuation syncAllTablesContinuation) {
        RunStatementCallableD runStatementCallableD = new RunStatementCallableD(this);
        return CoroutineQueries.execute(this.database, runStatementCallableD, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentNames(SyncAllTablesContinuation syncAllTablesContinuation) {
        IncidentDetailsRouteRecomposer incidentDetailsRouteRecomposer = new IncidentDetailsRouteRecomposer(this);
        return CoroutineQueries.execute(this.database, incidentDetailsRouteRecomposer, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentServerIds(SyncAllTablesContinuation syncAllTablesContinuation) {
        IncidentServerIdsCallable incidentServerIdsCallable = new IncidentServerIdsCallable(this);
        return CoroutineQueries.execute(this.database, incidentServerIdsCallable, syncAllTablesContinuation);
    }

    /**
     * Passes variant 0, so AnalyticsFieldCallableB runs statementF in a transaction rather than
     * taking its FirebaseAnalytics branch.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryAnalyticsSessions(SyncAllTablesContinuation syncAllTablesContinuation) {
        AnalyticsFieldCallableB analyticsFieldCallableB = new AnalyticsFieldCallableB(this, 0);
        return CoroutineQueries.execute(this.database, analyticsFieldCallableB, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentSyncs(ClearDatabaseContinuation clearDatabaseContinuation) {
        AccountItem accountItem = new AccountItem(this);
        return CoroutineQueries.execute(this.database, accountItem, clearDatabaseContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryIncidentDeletes(SyncAllTablesContinuation syncAllTablesContinuation) {
        GroupState groupState = new GroupState(this, 0);
        return CoroutineQueries.execute(this.database, groupState, syncAllTablesContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryFormPageReportClients(SyncPrimaryTablesContinuation syncPrimaryTablesContinuation) {
        IncidentDetailsContentRecomposer incidentDetailsContentRecomposer = new IncidentDetailsContentRecomposer(this);
        return CoroutineQueries.execute(this.database, incidentDetailsContentRecomposer, syncPrimaryTablesContinuation);
    }

    /**
     * RunStatementCallable executes formPageReportDeleteStatement, so this call deletes synced
     * form_page_report rows and the callable returns Unit, not a result set.
     */
    @Override // app.database.incident.AppDatabase2
    public final Object queryFormPageReportServers(SyncDatabaseContinuation syncDatabaseContinuation) {
        RunStatementCallable runStatementCallable = new RunStatementCallable(this);
        return CoroutineQueries.execute(this.database, runStatementCallable, syncDatabaseContinuation);
    }

    @Override // app.database.incident.AppDatabase2
    public final Object queryFormPageReportLinks(SyncAllTablesContinuation syncAllTablesContinuation) {
        FormPageReportLinksCallable formPageReportLinksCallable = new FormPageReportLinksCallable(this);
        return CoroutineQueries.execute(this.database, formPageReportLinksCallable, syncAllTablesContinuation);
    }
}

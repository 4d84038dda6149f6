/*
 * Builds the task feed of monitor activity periods. observeBelnoRix pages rows from the local
 * source and turns each into a feed item, observeCachedFeed watches the sync operation for a
 * status, and fetchBelnoRixPage queues the server request for that same operation. RUNNING maps to
 * the open key; every other status shares the closed one. The request payload is serialized with
 * Moshi and passed to the controller as a string.
 */
package app.belnorix

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.monitor.dao.MonitorTaskSource
import app.network.api.MoshiJson
import app.sync2.SyncOperationController
import app.sync2.SyncOperationPagedModel
import org.joda.time.DateTime
import app.monitor.dao.belnoRixPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.search.SearchSortingField
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel

/**
 * Joins the locally paged task feed with server sync. The key strings must match between
 * observeCachedFeed and fetchBelnoRixPage, or observers watch a different operation than the one
 * queued.
 */
class BelnoRixUseCase(
        val pagingSource : MonitorTaskSource,
        val monitorActivityCollector : MonitorActivityCollector,
        val syncOperationController : SyncOperationController
) {

    /**
     * Each collection starts a new Pager, and the factory lambda builds a fresh paging source for
     * this status each time the pager needs one.
     */
    fun observeBelnoRix(status: MonitorActivityPeriodStatus): Flow<PagingData<Any>> {
        // The first load takes 20 rows, two pages of 10; later loads take 10, and a further page
        // is requested once the view comes within 10 rows of a loaded end. distinctUntilChanged
        // drops an emission equal to the one before it.
        val pagedFlow = Pager(PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 20)) {
            pagingSource.belnoRixPagingSource(status)
        }.flow.distinctUntilChanged()
        // Items leave typed as Any, whatever collectByActivityType returns for each row.
        return flow<PagingData<Any>> {
            // BelnoRixFlow maps each PagingData through monitorActivityCollector before re-emitting it. flowOn
            // moves the Pager collection onto the IO dispatcher.
            pagedFlow.collect(BelnoRixFlow(this, this@BelnoRixUseCase))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * RUNNING watches task_feed_open; COMPLETE, ALERT or any other status watches
     * task_feed_closed, so all non-running statuses share one sync state.
     */
    fun observeCachedFeed(status: MonitorActivityPeriodStatus): Flow<SyncOperationPagedModel?> =
            syncOperationController.observePagedSyncOperation(when (status) {
                MonitorActivityPeriodStatus.RUNNING -> "task_feed_open"
                else -> "task_feed_closed"
            })

    /**
     * Open periods go out as one unpaged request and closed ones page by page; page is only sent
     * on the closed path, and replace goes either as the unpaged call's last argument or as
     * deleteActivitiesOnRecordChange.
     */
    suspend fun fetchBelnoRixPage(status: MonitorActivityPeriodStatus, page: Int, replace: Boolean) {
        if (status == MonitorActivityPeriodStatus.RUNNING) {
            // Open periods: soonest end date first, then highest id; only the given status, form
            // and sensor monitors with assigned-sensor or required-pages strategies, active
            // activities, and startDate left null.
            syncOperationController.queueSyncOperation(
                    when (status) {
                        // Inside this branch status is always RUNNING, so the key here is always
                        // task_feed_open.
                        MonitorActivityPeriodStatus.RUNNING -> "task_feed_open"
                        else -> "task_feed_closed"
                    },
                    MoshiJson.toJson<PeriodSearchParamsApiModel>(PeriodSearchParamsApiModel(
                                    sort= listOf(
                                            SearchParamsSortingFieldApiModel(
                                                    SearchSortingField.END_DATE,
                                                    "ASC"),
                                            SearchParamsSortingFieldApiModel(
                                                    SearchSortingField.ID,
                                                    "DESC")),
                                    constrainToLatest = true,
                                    status = listOf(status),
                                    monitorType = listOf(
                                            MonitorType.FORM_MONITOR,
                                            MonitorType.SENSOR_MONITOR),
                                    monitorStrategy = listOf(
                                            MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS,
                                            MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES),
                                    startDate = null,
                                    activityStatus = ActivityStatus.ACTIVE
                            )), replace)
        } else {
            // Closed periods: this asks for COMPLETE, ALERT and INTERRUPTED whatever status was
            // given, latest end date first, from the start of the day seven days back. The payload
            // requests the given page in pages of 10, the feed's page size; e.g. page 3 sends
            // page 3, size 10.
            syncOperationController.queuePagedSyncOperation(
                    when (status) {
                        // Here status is never RUNNING, so this always resolves to
                        // task_feed_closed.
                        MonitorActivityPeriodStatus.RUNNING -> "task_feed_open"
                        else -> "task_feed_closed"
                    },
                    page = page,
                    pageSize = 10,
                    paramsId = MoshiJson.toJson<PeriodSearchParamsApiModel>(PeriodSearchParamsApiModel(
                                    page = page,
                                    pageSize = 10,
                                    sort = listOf(
                                            SearchParamsSortingFieldApiModel(
                                                    SearchSortingField.END_DATE,
                                                    "DESC"),
                                            SearchParamsSortingFieldApiModel(
                                                    SearchSortingField.ID,
                                                    "DESC")),
                                    constrainToLatest = true,
                                    status = listOf(
                                            MonitorActivityPeriodStatus.COMPLETE,
                                            MonitorActivityPeriodStatus.ALERT,
                                            MonitorActivityPeriodStatus.INTERRUPTED),
                                    monitorType = listOf(MonitorType.FORM_MONITOR, MonitorType.SENSOR_MONITOR),
                                    monitorStrategy = listOf(
                                            MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS,
                                            MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES),
                                    startDate = DateTime()
                                            .minusDays(7)
                                            .withTimeAtStartOfDay()
                                            .toDate(),
                                    activityStatus = ActivityStatus.ACTIVE
                            )),
                    deleteActivitiesOnRecordChange = replace,
                    true)
        }
    }

}

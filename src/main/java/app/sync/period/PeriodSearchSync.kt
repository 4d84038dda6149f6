/*
 * Syncs a paged period search from the server into local storage. syncPeriodSearch posts the
 * search, collects the returned period IDs and calls fetchActivities to load their monitor
 * activities in a single request. On success it stores one search row per period under the actor
 * ID and saves the activities through the period repository. Page 1 first clears that actor's
 * earlier rows, and it does so on failure as well.
 */
package app.sync.period

import app.monitor.activity2.ActivityMonitorDao
import app.monitor.activity2.MonitorActivityPeriodSearchEntity
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sync.PeriodRepository
import kotlinx.coroutines.coroutineScope
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel
import net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CancellationException

class PeriodSearchSync(
    val activityRepository: ActivityMonitorDao,
    val periodRepository: PeriodRepository,
    val apiClient: ApiClientProvider,
    val sessionStore: AppPreferences
) {
    /**
     * The return value is an empty list when no IDs are given, and the body's items (empty if
     * there is no body) on a 2xx status. A non-2xx status or an exception gives null, so callers
     * can tell "nothing found" from "request failed".
     */
    suspend fun fetchActivities(periodIds: List<Long>): List<MonitorActivityWrapperApiModel>? {
        if (periodIds.isEmpty()) return emptyList()

        try {
            val baseUrl = sessionStore.getClusterUrl() ?: ""
            val params = MonitorActivityParamsApiModel(9999, periodIds)
            val apiResult = apiClient.client.api.searchActivities(baseUrl + "/api/v1/monitor/activity/search", params)
            if (apiResult.raw().isSuccessful) {
                Timber.d("fetchActivities success")
                return apiResult.body()?.items ?: emptyList()
            }
            Timber.i("fetchActivities failure code=${apiResult.raw().code} error=${apiResult.errorBody()}")
            return null
        } catch (ex: Exception) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // reported as a failed fetch.
            if (ex is CancellationException) {
                throw ex
            }
            Timber.i("fetchActivities ex=$ex")
            return null
        }
    }

    suspend fun syncPeriodSearch(
        actorId: String,
        pageIndex: Int?,
        params: PeriodSearchParamsApiModel
    ): PeriodSearchSyncResult {
        try {
            val baseUrl = sessionStore.getClusterUrl() ?: ""
            // The page is replaced by pageIndex only when params.page is non-null. For example,
            // page 0 with pageIndex 3 sends page 3, while a null page stays null whatever
            // pageIndex is.
            val apiResult = apiClient.client.api.searchPeriods(baseUrl + "/api/v1/monitor/period/search", params.copy(page = params.page?.let { pageIndex }))
            if (apiResult.raw().isSuccessful) {
                val list = apiResult.body()
                val items = list?.items
                val periodIds = items?.map { it.id } ?: ArrayList<Long>()
                // With no periods the activity request is skipped and an empty list counts as
                // success.
                val activities = if (periodIds.isNotEmpty())
                    fetchActivities(periodIds)
                else
                    emptyList()
                val periods = items ?: emptyList()
                // This is the server's total across all pages, not the size of this page; it is 0
                // when there is no body.
                val totalCount = apiResult.body()?.totalSize ?: 0
                return coroutineScope {
                    // Page 1 clears the actor's stored rows before the activity result is checked,
                    // so a new search replaces stale rows even if it then fails, while later pages
                    // append.
                    if (pageIndex == 1) {
                        activityRepository.deleteByIdentifier(actorId)
                    }
                    // When the activity fetch failed, no period rows or activities are written and
                    // the total is reported as 0.
                    if(activities == null) {
                        Timber.d("syncPeriodSearch searchPeriods unsuccessful")
                        return@coroutineScope PeriodSearchSyncResult(0, SyncOperationStatus.FAILURE)
                    } else {
                        Timber.d("syncPeriodSearch searchPeriods successful count=${activities?.size} $activities")
                        val onsiteEntries = periods.map {
                            MonitorActivityPeriodSearchEntity(
                                identifier = actorId,
                                periodId = it.id,
                                creationType = CreationType.SERVER
                            )
                        }
                        onsiteEntries.forEach { activityRepository.insertSearch(it) }

                        periodRepository.saveActivities(activities, false)
                        return@coroutineScope PeriodSearchSyncResult(totalCount, SyncOperationStatus.SUCCESS)
                    }
                }
            }
            // This line is reached only on a non-2xx period search response.
            Timber.d("syncPeriodSearch fetchActivities unsuccessful")
            if (pageIndex == 1) {
                activityRepository.deleteByIdentifier(actorId)
            }
        } catch (ex: Exception) {
            if(ex is CancellationException) {
                throw ex
            }
            Timber.d("syncPeriodSearch fetchActivities error $ex ${ex.message} ${ex.stackTrace}")
            if (pageIndex == 1) {
                activityRepository.deleteByIdentifier(actorId)
            }
        }
        // Non-2xx responses and non-cancellation exceptions both end here with a zero total.
        return PeriodSearchSyncResult(0, SyncOperationStatus.FAILURE)
    }
}

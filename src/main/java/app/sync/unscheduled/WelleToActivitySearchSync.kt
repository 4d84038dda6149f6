/*
 * Runs the server search for unscheduled form activities and passes a successful page to
 * syncSearchCoroutine for local storage. It builds the payload from the paging and filter
 * arguments and posts it under the cluster URL. On a successful HTTP status it runs the storing
 * step on Dispatchers.IO. A failed status or a non-cancellation exception is logged, repeats the
 * page-1 findByMonitor call and yields totalSize 0 with FAILURE.
 */
package app.sync.unscheduled

import app.network.api.ApiClientProvider
import app.network.api.post
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel
import app.prefs.AppPreferences
import app.sync.PeriodRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import formreport.FormReportDao
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.network.model.PagedResponse
import net.cylerel.app.core.network.model.unscheduled.WelleToActivitySearchParamsApiModel
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CancellationException

class WelleToActivitySearchSync(
    private val api: FormReportDao,
    internal val localStore: PeriodRepository,
    private val remote: ApiClientProvider,
    private val preferences: AppPreferences,

    ) {

    @Suppress("NestedBlockDepth")
    suspend fun syncWelleToActivitySearch(
        serverId: String,
        page: Int,
        pageSize: Int,
        formName: String,
        createdDateFrom: Date?,
        createdDateTo: Date?,
        accountIds: List<String>?,
        activityIds: List<String>?,
    ): WelleToActivitySearchSyncResult {
        try {
            // A null clusterUrl falls back to an empty prefix for the request path.
            val clusterUrl = preferences.clusterUrl ?: ""
            val searchUrl =
                clusterUrl + "/api/v1/monitor/form/unscheduled/activity"

            val payload =
                WelleToActivitySearchParamsApiModel(
                    page, pageSize,
                    formName, createdDateFrom, createdDateTo, accountIds, activityIds
                )

            val response =
                remote.client.api.post<WelleToActivitySearchParamsApiModel, PagedResponse<MonitorActivityApiModel>>(
                    searchUrl,
                    payload
                )

            // Success is judged on the raw HTTP status, so a successful reply with a null body
            // still proceeds, with no items and totalSize 0.
            if (response.raw().isSuccessful) {
                val items = response.body()?.items ?: emptyList()
                // The same list is passed twice, so each item is stored both as a search entity
                // and as a history activity.
                val results = items
                val totalSize = response.body()?.totalSize ?: 0
                // Local writes run on the IO dispatcher, and an exception thrown there is caught
                // below and becomes a FAILURE result.
                return withContext(Dispatchers.IO) {
                    syncSearchCoroutine(
                        page,
                        api,
                        serverId,
                        items,
                        results,
                        totalSize
                    )
                }
            } else {
                Timber.d("syncWelleToActivitySearch unsuccessful")
                if (page == 1) {
                    api.findByMonitor(serverId)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops rather than being
            // reported as an ordinary FAILURE.
            if (e is CancellationException) throw e
            val message = e.message
            val stackTrace = e.stackTrace
            Timber.d("syncWelleToActivitySearch error $e $message $stackTrace")
            if (page == 1) {
                api.findByMonitor(serverId)
            }
        }
        // Reached only after a failed status or a caught exception, because the success path
        // returns earlier.
        return WelleToActivitySearchSyncResult(0, SyncOperationStatus.FAILURE)
    }

}

/*
 * Runs one period search against the server and turns the result into queued activity sync
 * operations. syncPeriodSearch builds the search parameters from its filters and posts them to the
 * v2 period search endpoint. On success it records one period-search entry per requested monitor
 * type. It then splits the returned sensor, form and on-site period ids into batches of up to 100
 * and queues one operation per batch. An unsuccessful response or a thrown exception deletes the
 * rows stored under the caller's identifier and returns FAILURE with totalSize 0.
 */
package app.sync.period

import coroutines.CoroutineRunner
import app.monitor.activity2.ActivityMonitorDao
import app.network.api.ApiClientProvider
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.sync2.SyncOperationController
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own; each call works only through the injected store, API client,
 * preferences and sync controller.
 */
class PeriodSearchSync2(
    private val store: ActivityMonitorDao,
    private val apiService: ApiClientProvider,
    private val tokenProvider: AppPreferences,
    private val cache: SyncOperationController
) {


    /**
     * Returns SUCCESS with the server's totalSize only after every batch is queued. identifier is
     * used only to delete stored rows when the search is unsuccessful or throws.
     */
    suspend fun syncPeriodSearch(
        identifier: String,
        ownOnly: Boolean?,
        siteIds: List<Long>?,
        searchTerm: String?,
        zoneIds: List<Long>?,
        monitorTypes: List<MonitorType>?,
        tagsId: List<Long>?,
        groupsId: List<Long>?,
        fromDate: Date?,
        toDate: Date?,
        updateFromDate: Date?,
        updateToDate: Date?,
        isActive: Boolean?,
        status: ActivityStatus?,
    ): PeriodSearchSyncResult {
        try {
            // A missing cluster URL becomes an empty base, so the request goes to the bare path
            // /api/v1/monitor/period/search/v2.
            val baseUrl = tokenProvider.getClusterUrl() ?: ""
            // Facility and facility-group selection are always sent as null, so only the caller's
            // filters narrow the search.
            val facilitySelection = null
            val facilityGroupSelection = null
            val params = PeriodSearchParamsApiModel(facilitySelection,
                facilityGroupSelection,
                ownOnly,
                siteIds,
                searchTerm,
                zoneIds,
                monitorTypes,
                tagsId,
                groupsId,
                fromDate,
                toDate,
                updateFromDate,
                updateToDate,
                isActive,
                status)
            val searchUrl = "$baseUrl/api/v1/monitor/period/search/v2"
            val searchResponse =
                apiService.client.api.searchPeriodsV2(
                    searchUrl,
                    params
                )
            // If this check on the response is false, nothing is queued: the rows stored under
            // identifier are removed and the result reports FAILURE with zero total.
            if (!searchResponse.a.l()) {
                Timber.a("syncPeriodSearchV2 unsuccessful")
                store.deleteByIdentifier(identifier)
                return PeriodSearchSyncResult(totalSize = 0, status = SyncOperationStatus.FAILURE)
            }
            val response = searchResponse.b
            // A null body or map yields empty id lists, so the call still returns SUCCESS with
            // nothing queued.
            val sensorPeriodIds = response?.map?.sensorPeriodIds ?: emptyList()
            val formPeriodIds = response?.map?.formPeriodIds ?: emptyList()
            val onSitePeriodIds = response?.map?.onSitePeriodIds ?: emptyList()
            return CoroutineRunner.execute {
                // Null monitorTypes records no period-search entries, and types other than sensor,
                // form and on-site are skipped by continue. These entries are written before any
                // batch is queued.
                monitorTypes?.let {
                    for (monitorType in monitorTypes) {
                        val activityType = when (monitorType) {
                            MonitorType.SENSOR_MONITOR -> "activity_sensor"
                            MonitorType.FORM_MONITOR -> "activity_form"
                            MonitorType.ONSITE_MONITOR -> "activity_onSite"
                            else -> continue
                        }

                        cache.repository.insertPeriodSearch(
                            activityType
                        )
                    }
                }
                Timber.a(
                    "syncPeriodSearchV2 searchPeriods successful " + "sensorPeriodIds=${sensorPeriodIds.size} " + "formPeriodIds=${formPeriodIds.size} " + "onSitePeriodIds=${onSitePeriodIds.size}"
                )
                // Sensor
                for (batch in sensorPeriodIds.chunked(100)) {

                    // Each batch becomes a JSON payload with size 9999 and the batch's ids as
                    // monitorIds, and that JSON is what the queued operation carries.
                    val value = MoshiJson.toJson(
                        MonitorActivityParamsApiModel::class.java,
                        MonitorActivityParamsApiModel(
                            size = 9999L,
                            monitorIds = batch,
                        )
                    )
                    // The identifier joins the prefix with every id in the batch, so ids 7, 8 and
                    // 9 give activity_sensor_7_8_9 and the same batch of ids always maps to the
                    // same identifier.
                    val batchIdentifier = ("activity_sensor_" + batch.joinToString("_"))
                    cache.queueSyncOperation(batchIdentifier, value, true, false)
                }
                // Form
                for (batch in formPeriodIds.chunked(100)) {
                    val value = MoshiJson.toJson(
                        MonitorActivityParamsApiModel::class.java,
                        MonitorActivityParamsApiModel(
                            size = 9999L,
                            monitorIds = batch,
                        )
                    )

                    // Form batches use the same size limit and payload as sensor batches and
                    // differ only by the activity_form_ prefix.
                    val batchIdentifier = ("activity_form_" + batch.joinToString("_"))
                    cache.queueSyncOperation(batchIdentifier, value, true, false)
                }
                // OnSite
                for (batch in onSitePeriodIds.chunked(100)) {
                    val value = MoshiJson.toJson(
                        MonitorActivityParamsApiModel::class.java,
                        MonitorActivityParamsApiModel(
                            size = 9999L,
                            monitorIds = batch,
                        )
                    )

                    // On-site batches likewise differ only by the activity_onSite_ prefix.
                    val batchIdentifier = ("activity_onSite_" + batch.joinToString("_"))
                    cache.queueSyncOperation(batchIdentifier, value, true, false)
                }
                // totalSize comes from the server response, not from the number of ids queued.
                return@execute PeriodSearchSyncResult(
                    totalSize = response?.totalSize ?: 0,
                    status = SyncOperationStatus.SUCCESS
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of being
            // reported as FAILURE and deleting the identifier's rows.
            if (e is CancellationException) throw e
            Timber.a("syncPeriodSearchV2 error $e ${e.message} ${e.stackTrace}")
            // Any other exception gets the same cleanup and FAILURE result as an unsuccessful
            // response.
            store.deleteByIdentifier(identifier)
            return PeriodSearchSyncResult(totalSize = 0, status = SyncOperationStatus.FAILURE)
        }
    }
}

package app.sync2

import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sync.PeriodRepository
import kotlinx.coroutines.CancellationException
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel
import timber.log.Timber

/** How one fetch of a period's activities ended. */
data class MonitorActivityResult(val status: SyncOperationStatus)

/**
 * Fetches the activities of single periods of a monitor (the on-site, form and sensor period
 * operations, performSync*Monitor) through the backend's activity search, and stores them as the
 * task search does (PeriodRepository.saveActivities).
 */
class MonitorActivityService(
    val apiClient: ApiClientProvider,
    val sessionStore: AppPreferences,
    val periodRepository: PeriodRepository,
) {
    /** SUCCESS once the activities of [periodIds] are stored; FAILURE on an HTTP failure or an exception. */
    suspend fun fetchMonitorActivity(type: MonitorType, periodIds: List<Long>): MonitorActivityResult {
        try {
            val baseUrl = sessionStore.getClusterUrl() ?: ""
            val apiResult = apiClient.client.api.searchActivities(
                baseUrl + "/api/v1/monitor/activity/search", MonitorActivityParamsApiModel(9999, periodIds)
            )
            if (apiResult.raw().isSuccessful) {
                periodRepository.saveActivities(apiResult.body()?.items ?: emptyList(), false)
                return MonitorActivityResult(SyncOperationStatus.SUCCESS)
            }
            Timber.i("fetchMonitorActivity $type failure code=${apiResult.raw().code} error=${apiResult.errorBody()}")
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            Timber.i("fetchMonitorActivity $type ex=$ex")
        }
        return MonitorActivityResult(SyncOperationStatus.FAILURE)
    }
}

/*
 * Saves one page of unscheduled activity search results locally. Each returned activity becomes a
 * FormPageReportSearchEntity row that carries serverId and is marked as server-created. Each one
 * is also wrapped as a form-monitor history activity and upserted through localStore. It always
 * returns SUCCESS with the caller's totalSize, and any exception passes up to the caller.
 */
package app.sync.unscheduled

import formreport.FormPageReportSearchEntity
import formreport.FormReportDao
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel
import net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel
import timber.log.Timber

@Suppress("FunctionName", "LongParameterList")
internal suspend fun WelleToActivitySearchSync.syncSearchCoroutine(
    page: Int,
    api: FormReportDao,
    serverId: String,
    items: List<MonitorActivityApiModel>,
    results: List<MonitorActivityApiModel>,
    totalSize: Int
): WelleToActivitySearchSyncResult {
    // Only page 1 triggers this call, so it runs at most once per search, before any rows are
    // inserted.
    if (page == 1) {
        api.findByMonitor(serverId)
    }
    Timber.d("syncWelleToActivitySearch successful")
    val formMonitorUnscheduledIncidentEntityList = items.map {
        val result = FormPageReportSearchEntity(
            identifier = serverId,
            formReportId = it.formReportId,
            CreationType.SERVER,
        )
        result
    }

    api.insertAllIncidents(
        formMonitorUnscheduledIncidentEntityList
    )

    val entities = results.map {

        val item = MonitorActivityWrapperApiModel(ActivityType.FORM_MONITOR_HISTORY_ACTIVITY, it)

        item
    }
    localStore.upsertActivities(
        entities,
        false
    )
    return WelleToActivitySearchSyncResult(totalSize, SyncOperationStatus.SUCCESS)
}

package app.network.api

import net.cylerel.app.core.network.model.PagedResponse
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel
import retrofit2.Response

/**
 * The activities of a form report (form/state/FormStateLoader.fetchActivities): the server's form
 * activity endpoint, called with the form report id ([ApiService.getMonitorActivities]).
 */
suspend fun ApiService.getFormActivities(url: String, formReportId: Long): Response<PagedResponse<MonitorActivityApiModel>> =
    getMonitorActivities(url, formReportId)

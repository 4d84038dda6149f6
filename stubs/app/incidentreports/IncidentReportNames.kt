// Renamed names the incident report use case (IncidentReportUseCase.createReport) calls:
// `networkClient.api.service` is the client's ApiService (ApiClient.api), and
// `service.post(url =, request =, contentType =)` is ApiService.postReportEvent.
package app.incidentreports

import app.network.api.ApiClient
import app.network.api.ApiService
import net.cylerel.app.core.network.model.reports.CreateReportEventApiModel
import okhttp3.ResponseBody
import retrofit2.Response

internal val ApiClient.service: ApiService get() = api

internal suspend fun ApiService.post(url: String, request: CreateReportEventApiModel, contentType: String): Response<ResponseBody> =
    postReportEvent(url, contentType, request)

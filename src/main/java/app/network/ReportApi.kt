/*
 * Searches the tenant's generated reports: the caller's SearchReportApiModel goes as the body, and
 * the answer comes back as one page of GeneratedReportApiModel inside a Retrofit Response.
 */
package app.network

import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import net.cylerel.app.core.network.model.PagedResponse
import net.cylerel.app.core.network.model.reports.GeneratedReportApiModel
import net.cylerel.app.core.network.model.reports.SearchReportApiModel
import retrofit2.Response

/** The tenant's generated reports on its server (`<clusterUrl>/api/v1/report/generated/search`). */
class ReportApi(private val api: ApiClientProvider, private val settings: AppPreferences) {

    /**
     * The address is built from the session's cluster URL; with none stored, only the path is
     * left, with no host before it.
     */
    suspend fun searchReports(search: SearchReportApiModel): Response<PagedResponse<GeneratedReportApiModel>> =
        api.client.api.searchReports("${settings.getClusterUrl() ?: ""}/api/v1/report/generated/search", search)
}

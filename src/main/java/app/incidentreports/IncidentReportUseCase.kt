/*
 * Builds a request that asks the server to generate an incident report as a PDF, and exposes an
 * incident's stored reports as a flow of display items. createReport reads the current user, a
 * recipient name and a report name from local stores, posts one event and returns the outcome as a
 * Boolean. observeReports hands each list from the report store to ReportCollector.
 * ReportCollector reads the public fields userSummaries and reportContentDao back from this class
 * to enrich every row.
 */
package app.incidentreports

import account.db.AccountDao
import content.ContentDataService
import app.database.GroupDataSource
import org.joda.time.DateTime
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.reportcontent.ReportContentDao
import app.reportcontent.ReportContentStore
import app.tokenauth.TokenAuthorityDao
import app.user2.UserUseCase2
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.cylerel.app.core.enums.reports.GeneratedReportFormat
import net.cylerel.app.core.enums.reports.GeneratedReportNotificationDeliveryType
import net.cylerel.app.core.enums.reports.GeneratedReportProjectionFilterType
import net.cylerel.app.core.enums.reports.GeneratedReportProjectionType
import net.cylerel.app.core.enums.reports.GeneratedReportType
import net.cylerel.app.core.network.model.reports.CreateReportEventApiModel
import net.cylerel.app.core.network.model.reports.CreateReportNotificationApiModel
import net.cylerel.app.core.network.model.reports.CreateReportProjectionApiModel

class IncidentReportUseCase(
    val tokenAuthorityDao: TokenAuthorityDao,
    val reportRepository: ReportContentStore,
    val reportContentDao: ReportContentDao,
    val userSummaries: UserUseCase2,
    val contentDataService: ContentDataService,
    val groupDataSource: GroupDataSource,
    val accountDao: AccountDao,
    val networkClient: ApiClientProvider,
    val appPreferences: AppPreferences,
) {

    /**
     * Returns true only when the post completes and its response reports success. Any exception
     * thrown inside the try, including by getClusterUrl, yields false. The lookups before the try
     * are not caught, so their exceptions reach the caller.
     */
    suspend fun createReport(reportId: Long): Boolean {
        val userId = appPreferences.getCurrentUserId()
        // Falls back to the id itself when no name is known
        val recipientName = accountDao.updateAccountFlags(userId)
            ?: userId.toString()
        // The same user appears twice, once per delivery type, so the request asks for both a push
        // and an email notification.
        val notificationRequest = listOf(
            CreateReportNotificationApiModel(
                userId = userId,
                recipientName = recipientName,
                deliveryType = GeneratedReportNotificationDeliveryType.PUSH
            ),
            CreateReportNotificationApiModel(
                userId = userId,
                recipientName = recipientName,
                deliveryType =GeneratedReportNotificationDeliveryType.EMAIL
            )
        )
        // A label found for reportId names the report. Otherwise the name is today's device date
        // as two-digit day, month and year separated by slashes, formatted in the default locale.
        val subName = groupDataSource.findLabel(reportId = reportId)
            ?: SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(
                DateTime().toDate()
            )
        // The single projection limits the report to the incident whose id equals reportId as
        // text; for example, reportId 42 gives filterValue "42". PDF is the only requested format.
        val request = CreateReportEventApiModel(
            name = subName,
            reportTypeName = GeneratedReportType.INCIDENT_REPORT,
            formatTypeNames = listOf(GeneratedReportFormat.PDF),
            recipients = notificationRequest,
            projections = listOf(
                CreateReportProjectionApiModel(
                    filterField = GeneratedReportProjectionFilterType.INCIDENT_ID,
                    filterValue = reportId.toString(),
                    projectionType = GeneratedReportProjectionType.EQUAL
                )
            )
        )
        return try {
            // When getClusterUrl returns null, the url is just "/api/v1/report/generated" with no
            // prefix.
            val response = networkClient.api.api
                .postReportEvent(
                    url = "${appPreferences.getClusterUrl() ?: ""}/api/v1/report/generated",
                    report = request,
                    contentType = "application/json"
                )
            response.isSuccessful
        }
        catch (err: Exception) {
            false
        }
    }

    /**
     * The stored reports of the incident with server id [incidentId], newest first, each with its
     * creator and file URLs (ReportCollector).
     */
    fun observeReports(incidentId: Long): Flow<List<IncidentReportItem2>> = flow {
        // `this` is the flow builder's collector, so every list that ReportCollector maps is
        // emitted downstream from this same coroutine. The next list is handled only after the
        // previous one has been mapped and emitted.
        reportRepository.observeContentsById(incidentId.toString()).collect(ReportCollector(this, this@IncidentReportUseCase))
    }

}

/*
 * Maps each list of stored report rows into display items and passes the result to the wrapped
 * collector. For every row it fetches the creator from userSummaries and the content URLs from
 * reportContentDao, so one emission costs two lookups per row; a null name becomes an empty title.
 */
package app.incidentreports

import app.reportcontent.IncidentReportQueryModel
import kotlinx.coroutines.flow.FlowCollector

class ReportCollector(
    val upstream: FlowCollector<List<IncidentReportItem2>>,
    val useCase: IncidentReportUseCase,
) : FlowCollector<List<IncidentReportQueryModel>> {
    override suspend fun emit(value: List<IncidentReportQueryModel>) {
        val items = value.map {
            val reportId = it.serverId
            IncidentReportItem2(
                reportId = reportId,
                creator = useCase.userSummaries.getUser(it.creatorId, false, false),
                createdDate = it.date,
                title = it.name.orEmpty(),
                status = it.reportStatus,
                oldReport = it.oldReport,
                mentionUrls = useCase.reportContentDao.getReportContentUrls(reportId = reportId),
            )
        }
        upstream.emit(items)
    }

}

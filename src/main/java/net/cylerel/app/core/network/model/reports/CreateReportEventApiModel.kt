package net.cylerel.app.core.network.model.reports

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.reports.GeneratedReportFormat
import net.cylerel.app.core.enums.reports.GeneratedReportType

/**
 * Request of ApiService.postReportEvent (a report to generate, IncidentReportUseCase.createReport):
 * its name, type and formats, who is told when it is ready and how, and which records it covers.
 */
@JsonClass(generateAdapter = true)
data class CreateReportEventApiModel(
    val name: String,
    val reportTypeName: GeneratedReportType,
    val formatTypeNames: List<GeneratedReportFormat>,
    val recipients: List<CreateReportNotificationApiModel>,
    val projections: List<CreateReportProjectionApiModel>,
)

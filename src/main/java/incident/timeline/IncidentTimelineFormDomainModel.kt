/*
 * Holds one form event for a timeline entry; only action and eventUuid are required, and the other
 * fields are nullable.
 */
package incident.timeline

import net.cylerel.app.core.enums.incident.IncidentAction
import java.util.Date

data class IncidentTimelineFormDomainModel(
    val action: IncidentAction,
    val monitorName: String?,
    val formName: String?,
    val formReportId: Long?,
    val eventUuid: String,
    val completionDate: Date?,
    val completedByUser: String?
)

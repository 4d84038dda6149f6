/*
 * Carries one row of a user profile timeline query: an entry id, an optional date and a content
 * type, plus nullable user, monitor, period, form, incident, sensor and task columns, so one type
 * can hold any kind of entry. The five enum fields are non-null, so each row must supply a value
 * for every one of them.
 */
package account.db

import net.cylerel.app.core.enums.TimelineContentType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import java.util.Date

data class UserProfileTimelineQueryModel(
    val timelineId: String,
    val date: Date?,
    val timelineContentType: TimelineContentType,
    val userId: Long?,
    val monitorId: Long?,
    val periodId: Long?,
    val monitorName: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val monitorType: MonitorType,
    val formName: String?,
    val incidentTitle: String?,
    val incidentName: String?,
    val incidentDescription: String?,
    val incidentPriority: IncidentPriority,
    val incidentType: IncidentType,
    val incidentUuid: String?,
    val sensorId: Long?,
    val taskComment: String?
)

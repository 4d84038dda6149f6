/*
 * Carries one incident event on a user's timeline: the incident's identity, type, title, priority
 * change, attached contents, tags, forms, location and categories.
 */
package app.userprofile.timeline

import incident.timeline.IncidentTimelineCategory
import incident.timeline.IncidentTimelineFormDomainModel
import incident.timeline.TimestampedValue
import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.features.ContentDomainModel

/**
 * Only id, date, dateType and timelinePosition are passed to TimelineEntry; the other fields
 * belong to the incident. name, description, action, comment, locationHistoryUuid and location may
 * be null, while mapContent is always present. As a data class, equality compares every property,
 * lists included.
 */
data class UserIncidentTimelineModel(
    val id: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition,
    val incidentUuid: String,
    val incidentType: IncidentType,
    val incidentTitle: String,
    val name: String?,
    val description: String?,
    val priority: IncidentPriority,
    val prevPriority: IncidentPriority,
    val contents: List<ContentDomainModel>,
    val remainingContentCount: Int,
    val tagged: List<TimestampedValue>,
    val forms: List<IncidentTimelineFormDomainModel>,
    val action: String?,
    val comment: String?,
    val locationHistoryUuid: String?,
    val location: String?,
    val mapContent: ContentDomainModel,
    val categories: List<IncidentTimelineCategory>
) : TimelineEntry(
    id,
    date,
    dateType,
    timelinePosition
)

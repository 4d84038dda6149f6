/*
 * Holds one incident timeline entry in read-only val properties: its date, translated texts,
 * priority and prevPriority, contents, tags, forms, comment and location. The tagged list takes
 * any TimestampedValue, so user tags and group tags can be mixed in it. Only incidentOpenDate,
 * commentUuid, locationHistoryUuid and location may be null, and every other field must be
 * supplied at construction.
 */
package incident.timeline

import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import app.core.translation.TranslatedStringModel
import java.util.Date

/**
 * The annotation only silences the IDE's spell-check warnings and has no effect at runtime.
 */
@Suppress("SpellCheckingInspection")
data class IncidentTimelineDomainModel(
    val id: Long,
    val date: Date,
    val name: TranslatedStringModel,
    val description: TranslatedStringModel,
    val incidentUuid: String,
    val type: IncidentType,
    val user: UserSummaryDomainModel,
    val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition,
    val priority: IncidentPriority,
    val prevPriority: IncidentPriority,
    val contents: List<ContentDomainModel>,
    val remainingContentCount: Int,
    val tagged: List<TimestampedValue>,
    val forms: List<IncidentTimelineFormDomainModel>,
    val incidentOpenDate: Date?,
    val incidentOpenUser: UserSummaryDomainModel,
    val action: TranslatedStringModel,
    val isLatestAction: Boolean,
    val isActionAIGenerated: Boolean,
    val commentUuid: String?,
    val comment: TranslatedStringModel,
    val isCommentDeleted: Boolean,
    val locationHistoryUuid: String?,
    val location: String?,
    val mapContent: ContentDomainModel,
    val categories: List<IncidentTimelineCategory>,
    val showEmergencyAlertMessage: Boolean,
)

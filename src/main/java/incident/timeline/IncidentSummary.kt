package incident.timeline

import app.core.translation.TranslatedStringModel
import content.IncidentContentDomainModel
import java.util.Date
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.incidents.incidentsummary.domain.IncidentFormDomainModel

/**
 * Summary of one incident for the timeline. Dates are nullable because they may be absent. Comment
 * editing defaults to false, so a caller that omits it never grants it, and sourceMetadata
 * defaults to an empty map.
 */
data class IncidentSummary(
    val incidentUuid: String,
    val name: TranslatedStringModel,
    val serverId: Long?,
    val priority: IncidentPriority,
    val weatherIcon: WeatherStatus,
    val temperature: Double?,
    val status: IncidentStatus,
    val createdDate: Date?,
    val createdByUser: UserSummaryDomainModel,
    val incidentContent: List<IncidentContentDomainModel>,
    val incidentForms: List<IncidentFormDomainModel>,
    val locations: List<IncidentSummaryLocationDomainModel>,
    val categoryNames: List<String>,
    val lastClosedDate: Date?,
    val lastOpenedDate: Date?,
    val lastInvalidatedDate: Date?,
    val firstOpenedDate: Date?,
    val source: IncidentSource,
    val sourceMetadata: Map<String, String> = emptyMap(),
    val hasIncidentReportPermission: Boolean,
    val hasIncidentClosePermission: Boolean,
    val hasIncidentReopenPermission: Boolean,
    val hasIncidentEditPermission: Boolean,
    val hasIncidentFormViewPermission: Boolean,
    val hasIncidentFormAttachPermission: Boolean,
    val hasIncidentRecommendationReadPermission: Boolean,
    val hasIncidentRecommendationWritePermission: Boolean,
    val hasZenroVelEditPermission: Boolean = false,
) : CommentsFilter()

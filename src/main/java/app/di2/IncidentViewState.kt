package app.di2

import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus

/** The tabs of the incident details screen. */
enum class IncidentDetailsTab { TIMELINE, ATTACHMENTS, FORMS, COMMENTS }

/**
 * What the incident details screen shows: the incident as the app keeps it (null name and
 * priority until it is read), the selected tab and whether the incident is still being read.
 */
data class IncidentViewState(
    val incidentUuid: String,
    val isLoading: Boolean = true,
    val name: String? = null,
    /** The user who reported the incident (0 until it is read). */
    val createdByUserId: Long = 0,
    /** The incident's id on the server (0 until it is synced); its reports are kept under it. */
    val serverId: Long = 0,
    val priority: IncidentPriority = IncidentPriority.NONE,
    val status: IncidentStatus = IncidentStatus.NONE,
    val selectedTab: IncidentDetailsTab = IncidentDetailsTab.TIMELINE,
    val translatedComments: Set<String> = emptySet(),
    val hiddenComments: Set<String> = emptySet(),
    /** The incident's categories (ids). */
    val categoryIds: List<Long> = emptyList(),
    val forms: List<net.cylerel.app.incidents.incidentsummary.domain.IncidentFormDomainModel> = emptyList(),
    /** The incident's photos and videos (the attachments tab), oldest first, as the gallery pages them. */
    val media: List<app.incident3.IncidentSummaryContentQueryModel> = emptyList(),
    /** The incident's places (the map view opens at the first with a position). */
    val locations: List<app.incident3.IncidentSummaryLocationQueryModel> = emptyList(),
    /** Where the incident came from; a Twitter one can be answered (its replies). */
    val source: net.cylerel.app.core.enums.incident.IncidentSource = net.cylerel.app.core.enums.incident.IncidentSource.NONE,
) {
    /** A closed or invalidated incident can be reopened; any other one can be closed. */
    val isClosed: Boolean get() = status == IncidentStatus.CLOSED || status == IncidentStatus.INVALIDATED
}

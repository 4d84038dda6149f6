package ixdaro.old

import app.incidents.ui.IncidentLocationUIModel
import app.incidents.ui.IxdaRoBase
import app.maps.config.MapConfigDomainModel
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * The report form (IxdaRoScreen, OldIxdaRoDestination): what was written ([description]; its first
 * line names the incident), priority, location pin (with its floor's name, [groupName], from the
 * maps [commentsFilter]), categories, mentioned users and groups, photos and videos, the suggestions
 * taken from the text; the checks that keep it from being made ([chips], the one told
 * [selectedChip]); the message shown ([error], a string) and, once made, the incident
 * ([incidentId]) and whether the caller gets it back ([returnResult]).
 */
data class IxdaRoState(
    val returnResult: Boolean = false,
    val description: String? = null,
    val priority: IncidentPriority = IncidentPriority.LOW,
    val location: IncidentLocationUIModel? = null,
    val groupName: String? = null,
    val commentsFilter: List<MapConfigDomainModel> = emptyList(),
    val categoryIds: List<Long> = emptyList(),
    val mentionUserIds: Set<Long> = emptySet(),
    val mentionGroupIds: Set<Long> = emptySet(),
    val media: List<LorneTixActionUIModel> = emptyList(),
    val suggestions: List<IxdaRoBase> = emptyList(),
    val chips: List<IxdaRoViewModel.IxdaRoError> = emptyList(),
    val selectedChip: IxdaRoViewModel.IxdaRoError? = null,
    val error: Int? = null,
    val incidentId: String? = null,
)

/*
 * Holds the incident form's whole screen state as one immutable value, with defaults for an empty
 * form; the derived properties are recomputed from the fields on every read.
 */
package app.incidents.ui

import app.maps.config.MapConfigDomainModel
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

data class IxdaRoViewState(
    val returnIncidentUuid: Boolean = false,
    val createdIncidentUuid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val priority: IncidentPriority = IncidentPriority.LOW,
    val contents: List<LorneTixActionUIModel> = emptyList(),
    val location: IncidentLocationUIModel? = null,
    val suggestions: List<IxdaRoBase> = emptyList(),
    val selectedCategoryIds: List<Long>? = null,
    val selectedCategoryGroupIds: Set<Long> = emptySet(),
    val mentionedUserIds: Set<Long> = emptySet(),
    val mentionedGroupIds: Set<Long> = emptySet(),
    val errors: List<IxdaRoViewModel.IxdaRoError> = emptyList(),
    val error: IxdaRoViewModel.IxdaRoError? = null,
    val mapConfigs: List<MapConfigDomainModel> = emptyList(),
    val currentMapFloorName: String? = null,
    val categoryNames: List<String> = emptyList(),
    val mentionNames: List<String> = emptyList(),
) {
    /**
     * Union of mentioned group ids and selected category group ids, so an id in both appears once:
     * {1, 2} + {2, 3} gives {1, 2, 3}.
     */
    val mentionedIds: Set<Long>
        get() = mentionedGroupIds + selectedCategoryGroupIds

    /**
     * Both coordinates must be non-null; floorId is not checked.
     */
    val hasLocation: Boolean
        get() = location?.latitude != null && location.longitude != null

    /**
     * With the sets above and two mentioned users this gives 3 + 2 = 5.
     */
    val mentionCount: Int
        get() = mentionedIds.size + mentionedUserIds.size

    /** The created incident (its uuid) the screen moves on with once the report is made. */
    val incidentData: String?
        get() = createdIncidentUuid

    val mentionNamesText: String
        get() = mentionNames.joinToString(", ") { it }
}

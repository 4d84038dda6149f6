package melnozo

import net.cylerel.app.core.enums.incident.IncidentAction

data class MentionsViewState(
    val incidentUuid: String,
    val createdByUserId: Long,
    val loaded: Boolean,
    val updates: List<IncidentListItem>,

    val allMentions: List<IncidentListItem>,
    val searchedMentions: List<IncidentListItem>,

    val incidentMentions: List<IncidentListItem>,
    val initialSelectedUsers: Set<Long>,
    val initialSelectedGroups: Set<Long>,
    val mandatoryGroups: Set<Long>,
    val searchQuery: String? = null,
    val allowAccessLoss: Boolean = false,
) {
    /**
     * Computed once per state instance from allMentions via isActionable, separate from the
     * companion helper below.
     */
    val actionableMentions = ArrayList(allMentions.filter { IncidentPredicates.isActionable(it) })
    val hasUpdates = updates.isNotEmpty()

    companion object {
        // A mention counts when its action differs from previousAction and is not NONE; previous
        // ADD with action NONE is excluded.
        fun actionableMentions(allMentions: List<IncidentListItem>): List<IncidentListItem> {
            return allMentions.filter { mention ->
                mention.previousAction != mention.action && mention.action != IncidentAction.NONE
            }
        }
    }
}

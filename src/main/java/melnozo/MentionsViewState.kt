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

    /** The old mentions fragment's name for it: leaving with picked changes asks first. */
    val isDirty: Boolean get() = hasUpdates

    /** The users and groups of the picker. */
    val mentions: List<IncidentListItem> get() = allMentions

    /** Mentions picked to be added. */
    val addedMentions: List<IncidentListItem> get() = updates.filter { it.action == IncidentAction.ADD }

    /** Mentions picked to be removed. */
    val removedMentions: List<IncidentListItem> get() = updates.filter { it.action == IncidentAction.REMOVE }

    /** The picked changes, as the incident's screen takes them back. */
    val actionedAllMentions: net.cylerel.app.core.navigation.NavigationArgs.IncidentMentionsResult
        get() = net.cylerel.app.core.navigation.NavigationArgs.IncidentMentionsResult(
            updates.map {
                when (it) {
                    is UserMentionUIModel -> net.cylerel.app.core.navigation.NavigationArgs.MelnoZoResultItem(it.id, null, it.action)
                    is GroupMentionUIModel -> net.cylerel.app.core.navigation.NavigationArgs.MelnoZoResultItem(null, it.id, it.action)
                }
            },
        )

    /** Whether the signed-in user is to stay mentioned (they are not removed when access would be lost). */
    val shouldUpdateMentions: Boolean get() = !allowAccessLoss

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

/*
 * Resets every mention's pending action at once, except groups listed in mandatoryGroups. It then
 * cuts the incident list down to those mandatory groups. This is the bulk counterpart of the
 * single-item rebuild.
 */
package melnozo

import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.incident.IncidentAction

internal class IncidentListRefresher(
    private val receiver: MelnoZoViewModel
) : () -> Unit {

    override fun invoke() = with(receiver) {
        val allMentions = state.value.allMentions.map { nestedListItem ->
            when (nestedListItem) {
                is UserMentionUIModel -> nestedListItem.copy(action = if (nestedListItem.previousAction == IncidentAction.NONE) IncidentAction.NONE else IncidentAction.REMOVE)
                is GroupMentionUIModel -> {
                    // Mandatory groups keep their current action unchanged. Every other entry
                    // becomes NONE if previousAction was NONE, and REMOVE otherwise.
                    if (state.value.mandatoryGroups.contains(nestedListItem.group.id)) {
                        nestedListItem
                    } else {
                        nestedListItem.copy(action = if (nestedListItem.previousAction == IncidentAction.NONE) IncidentAction.NONE else IncidentAction.REMOVE)
                    }
                }
            }
        }

        // Taken from the existing incidentMentions rather than allMentions, so a mandatory group
        // is kept only if it was already shown.
        val mandatoryList = state.value.incidentMentions.filterIsInstance<GroupMentionUIModel>().filter { mandatory ->
            state.value.mandatoryGroups.any { it == mandatory.group.id }
        }

        // searchedMentions and updates come from the reset list. incidentMentions is not
        // re-filtered by the search query.
        state.update {
            it.copy(
                allMentions = allMentions,
                searchedMentions = filterMentions(it.searchQuery, allMentions).filter(IncidentPredicates::isSearchable),
                incidentMentions = mandatoryList,
                updates = allMentions.actionableMentions(),
            )
        }
    }
}

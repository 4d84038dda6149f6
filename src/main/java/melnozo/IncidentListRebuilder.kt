/*
 * Reverts the pending action of the one mention matching the given item, then republishes every
 * derived list. User mentions match by user id and group mentions by mention id. A user item never
 * changes a group entry, and a group item never changes a user entry.
 */
package melnozo

import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.incident.IncidentAction

internal class IncidentListRebuilder(
    private val receiver: MelnoZoViewModel
) : (IncidentListItem) -> Unit {

    override fun invoke(p0: IncidentListItem) = with(receiver) {
        val updatedList = state.value.allMentions.map { nested ->
            when (nested) {
                is UserMentionUIModel -> {
                    if (p0 is UserMentionUIModel && nested.user.id == p0.userId) {
                        // The match falls back from its previousAction: NONE stays NONE, and any
                        // other value, for example an earlier add, becomes REMOVE.
                        nested.copy(action = if (p0.previousAction == IncidentAction.NONE) IncidentAction.NONE else IncidentAction.REMOVE)
                    } else {
                        nested
                    }
                }

                is GroupMentionUIModel -> {
                    if (p0 is GroupMentionUIModel && nested.group.id == p0.mentionId) {
                        nested.copy(action = if (p0.previousAction == IncidentAction.NONE) IncidentAction.NONE else IncidentAction.REMOVE)

                    } else {
                        nested
                    }
                }
            }
        }

        // The incident, searched and updates lists are all rebuilt from updatedList with the
        // current searchQuery, so they stay consistent with allMentions. updatedList comes from
        // the state read before update.
        state.update {
            it.copy(
                allMentions = updatedList,
                incidentMentions = filterMentions(it.searchQuery, updatedList).filter(IncidentPredicates::isMelnoZo),
                searchedMentions = filterMentions(it.searchQuery, updatedList).filter(IncidentPredicates::isSearchable),
                updates = updatedList.actionableMentions()
            )
        }
    }
}

/*
 * Applies a search query to the picker's state in one atomic update. It stores the query (null
 * when blank), re-filters all mentions by name, and keeps the visible rows for display and the
 * actionable rows as the incident's mentions.
 */
package melnozo

import kotlinx.coroutines.flow.update

class MentionSearchHandler(
    private val viewModel: MelnoZoViewModel
) : (String?) -> Unit {

    override fun invoke(searchQuery: String?) {
        viewModel.state.update { currentState ->
            val query = searchQuery.takeUnless { searchQuery.isNullOrBlank() }


            // The raw query is passed on here, since filterMentions itself treats null or blank as
            // no filter.
            val filteredMentions =
                MelnoZoViewModel.filterMentions(searchQuery, currentState.allMentions)
            val updatedMentions =
                filteredMentions.filter { IncidentPredicates.isActionable(it) }

            currentState.copy(
                searchQuery = query,
                searchedMentions = filteredMentions.filter { IncidentPredicates.isVisible(it) },
                incidentMentions = updatedMentions
            )
        }
    }
}

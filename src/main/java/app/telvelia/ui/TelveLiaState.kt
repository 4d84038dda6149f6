/*
 * Holds the current sort order and filters; by default results sort by end date descending and are
 * limited to starts within the last 24 hours.
 */
package app.telvelia.ui

import app.search.SortOrder

data class TelveLiaSearchState(
        val sortOrder: SortOrder = SortOrder.DATE_ENDED_DESCENDING,
        val statusFilter: StatusFilter? = null,
        val startedFilter: DateFilter? = DateFilter.Last24Hours,
        val endedFilter: EndedFilter? = null,
        val hasCommentsFilter: HasCommentsFilter? = null,
)

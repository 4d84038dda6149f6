/*
 * Holds the sort order and all search filters for incidents as one immutable value. List filters
 * default to empty and single-value filters to null, meaning not applied. Sorting defaults to most
 * recently modified first, and copy produces a changed state.
 */
package app.incidents.screens

import net.cylerel.app.core.enums.SearchSortOrder

data class IncidentSearchSearchState (
    val sortOrder: SearchSortOrder = SearchSortOrder.DATE_MODIFIED_DESCENDING,
    val userTaggedFilters: List<UserTaggedFilter> = emptyList(),
    val groupTaggedFilters: List<GroupTaggedFilter> = emptyList(),
    val createdByFilters: List<CreatedByFilter> = emptyList(),
    val updatedByFilters: List<UpdatedByFilter> = emptyList(),
    val categoryFilters: List<CategoryFilter> = emptyList(),
    val statusFilter: StatusFilter? = null,
    val priorityFilter: PriorityFilter? = null,
    val dateFilter: DateFilter? = null,
    val hasVideoFilter: HasVideoFilter? = null,
    val hasImageFilter: HasImageFilter? = null
)

/*
 * Keeps the search text and the filter state in two state flows and runs the query again whenever
 * either changes. A search still running is dropped when newer input arrives. Chip taps toggle
 * filters through isSelected, so what a chip shows and what a tap does always agree. The date
 * chips' own dates are fixed when the view model is created, but the query recomputes its bounds
 * from the current time.
 */
package app.incidents.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidentsearch.domain.ClosedIncidents
import net.cylerel.app.incidentsearch.domain.HasVideoContent
import net.cylerel.app.incidentsearch.domain.HighPriority
import net.cylerel.app.incidentsearch.domain.IncidentSearchFilter
import net.cylerel.app.incidentsearch.domain.Last24Hours
import net.cylerel.app.incidentsearch.domain.Last30Days
import net.cylerel.app.incidentsearch.domain.Last7Days
import net.cylerel.app.incidentsearch.domain.LowPriority
import net.cylerel.app.incidentsearch.domain.MediumPriority
import net.cylerel.app.incidentsearch.domain.OpenIncidents

/**
 * The incident search (IncidentSearchDestination, missing from the first commit): the text typed,
 * the filters set ([state]; the destination sets the user, group and category ones from the
 * pickers' results) and the local incidents that match both, searched again on every change.
 */
class IncidentSearchViewModel(
    val args: NavigationArgs.IncidentSearchArgs,
    private val queries: IncidentSearchQueries,
) : ViewModel() {

    /**
     * Starts with the text passed in the arguments, so the first search already uses it.
     */
    val query = MutableStateFlow(args.query.orEmpty())
    val state = MutableStateFlow(IncidentSearchSearchState())
    /** Null until the first search has run. */
    val results = MutableStateFlow<List<IncidentSearchRow>?>(null)

    /** The filters the screen offers as chips (the first commit's filter kinds that need no picker). */
    val filters: List<IncidentSearchFilter> = Date().let { now ->
        val day = 86_400_000L
        // The date chips carry start and end dates computed once here. isSelected and
        // onFilterClick look only at the chip's kind, not its dates.
        listOf(OpenIncidents, ClosedIncidents, HighPriority, MediumPriority, LowPriority,
            Last24Hours(Date(now.time - day), now), Last7Days(Date(now.time - 7 * day), now),
            Last30Days(Date(now.time - 30 * day), now), HasVideoContent)
    }

    init {
        // Both flows hold a value from the start, so combine emits at once and a search runs on
        // creation.
        viewModelScope.launch {
            // collectLatest cancels the block for an older input when the text or filters change,
            // so results follow the latest input. The included and excluded category ids come from
            // the arguments and stay the same for every search.
            combine(query, state) { text, filters -> text to filters }.collectLatest { (text, filters) ->
                results.value = queries.search(text, filters, args.includedCategoryIds, args.excludedCategoryIds)
            }
        }
    }

    fun onQueryChange(text: String) {
        query.value = text
    }

    /**
     * Compares using data-class equality. Any filter kind not listed here is never selected.
     */
    fun isSelected(filter: IncidentSearchFilter, current: IncidentSearchSearchState = state.value): Boolean = when (filter) {
        OpenIncidents -> current.statusFilter == StatusFilter(IncidentStatus.OPENED)
        ClosedIncidents -> current.statusFilter == StatusFilter(IncidentStatus.CLOSED)
        HighPriority -> current.priorityFilter == PriorityFilter(IncidentPriority.HIGH)
        MediumPriority -> current.priorityFilter == PriorityFilter(IncidentPriority.MEDIUM)
        LowPriority -> current.priorityFilter == PriorityFilter(IncidentPriority.LOW)
        is Last24Hours -> current.dateFilter == DateFilter.Last24Hours
        is Last7Days -> current.dateFilter == DateFilter.Last7Days
        is Last30Days -> current.dateFilter == DateFilter.Last30Days
        // The video chip checks only whether the video filter is set.
        HasVideoContent -> current.hasVideoFilter != null
        else -> false
    }

    /** Sets the filter, or clears it when it is set (one status, priority and date at a time). */
    fun onFilterClick(filter: IncidentSearchFilter) = state.update { current ->
        val on = !isSelected(filter, current)
        // Status, priority and date each hold one value. With High set, tapping Low replaces it
        // with Low, and tapping High again stores null. Unknown filter kinds return the state
        // unchanged.
        when (filter) {
            OpenIncidents -> current.copy(statusFilter = StatusFilter(IncidentStatus.OPENED).takeIf { on })
            ClosedIncidents -> current.copy(statusFilter = StatusFilter(IncidentStatus.CLOSED).takeIf { on })
            HighPriority -> current.copy(priorityFilter = PriorityFilter(IncidentPriority.HIGH).takeIf { on })
            MediumPriority -> current.copy(priorityFilter = PriorityFilter(IncidentPriority.MEDIUM).takeIf { on })
            LowPriority -> current.copy(priorityFilter = PriorityFilter(IncidentPriority.LOW).takeIf { on })
            is Last24Hours -> current.copy(dateFilter = DateFilter.Last24Hours.takeIf { on })
            is Last7Days -> current.copy(dateFilter = DateFilter.Last7Days.takeIf { on })
            is Last30Days -> current.copy(dateFilter = DateFilter.Last30Days.takeIf { on })
            // Toggles between the HasVideoFilter object and null.
            HasVideoContent -> current.copy(hasVideoFilter = HasVideoFilter.takeIf { on })
            else -> current
        }
    }
}

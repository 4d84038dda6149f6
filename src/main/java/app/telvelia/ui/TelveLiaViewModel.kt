/*
 * Searches the tasks stored for the task feeds entirely in memory. Every change (query, sort
 * order, filter, load more, retry) ends in reload. reload cancels the previous run, marks loading,
 * locks the date filters that are set, then reads all stored tasks and filters them with keep. It
 * then sorts them and keeps page × 20, splitting the result into running tasks and the rest.
 * Filter and sort changes go through set, which also resets paging to the first page.
 */
package app.telvelia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belnorix.BelnoRixDomainModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.navigation.NavigationArgs
import tasksdata.inPickedDays
import tasksdata.inSearchOrder

/**
 * The on-site task search (TelveLiaDestination, TelveLiaRoute): the tasks stored for the task
 * feeds whose name or location holds the query and that pass the filters, in the chosen order,
 * [tasks] the open ones and [otherTasks] the closed ones; shown a page (20) at a time, more on load
 * more, under the repository's "onsite_search" paging.
 */
class TelveLiaViewModel(
    args: NavigationArgs.TaskSearchArgs,
    val repository: TelveLiaRepository,
) : ViewModel() {

    val query = MutableStateFlow(args.query ?: "")
    val searchState = MutableStateFlow(SearchState())
    val state = MutableStateFlow(TelveLiaUiState())
    val tasks = MutableStateFlow<List<BelnoRixDomainModel>>(emptyList())
    val otherTasks = MutableStateFlow<List<BelnoRixDomainModel>>(emptyList())

    /**
     * Holds the latest reload so a newer one can cancel it. Results from an older query or filter
     * therefore never overwrite newer ones.
     */
    private var job: Job? = null

    /**
     * The first search runs at creation, using the query from the navigation arguments.
     */
    init {
        reload()
    }

    /**
     * Unlike the setters below, a query change does not reset paging, so the current page count
     * carries over.
     */
    fun updateSearchQuery(text: String) {
        query.value = text
        reload()
    }

    fun updateSortOrder(order: SearchSortOrder) = set { it.copy(sortOrder = order) }

    fun setStatusFilter(filter: TelveLiaStatusFilter?) = set { it.copy(statusFilter = filter) }

    fun setStartedFilter(filter: TelveLiaStartedFilter?) = set { it.copy(startedFilter = filter) }

    fun setEndedFilter(filter: TelveLiaEndedFilter?) = set { it.copy(endedFilter = filter) }

    /**
     * Switches between the single comments filter object and null.
     */
    fun toggleHasCommentsFilter() =
        set { it.copy(commentsFilter = if (it.commentsFilter == null) TelveLiaCommentsFilter else null) }

    /**
     * The step on the ViewModel finishes before reload runs in the same coroutine, so reload reads
     * the updated page.
     */
    fun loadMore() {
        viewModelScope.launch {
            loadMore(this@TelveLiaViewModel)
            reload()
        }
    }

    fun retry() {
        viewModelScope.launch {
            retry(this@TelveLiaViewModel)
            reload()
        }
    }

    /**
     * Applies the change, returns the search to page one, then reloads.
     */
    private fun set(change: (SearchState) -> SearchState) {
        searchState.update(change)
        repository.pagination.reset(KEY)
        reload()
    }

    private fun reload() {
        job?.cancel()
        // The first flag is true only while both lists are empty, so the full-screen loading mark
        // shows only when nothing is listed yet. The previous total, next-page flag and page are
        // kept.
        state.value = state.value.let { TelveLiaUiState(tasks.value.isEmpty() && otherTasks.value.isEmpty(), true, false, it.total, false, it.hasNextPage, it.currentPage) }
        // Only filters that are set get locked. Both locks are cleared when the run ends, whether
        // it succeeds or fails.
        searchState.update { it.copy(startedFilterLocked = it.startedFilter != null, endedFilterLocked = it.endedFilter != null) }
        job = viewModelScope.launch {
            // Read inside the job, so a page change made just before the reload is used.
            val page = repository.pagination.page(KEY)
            val found = try {
                repository.storedTasks().filter { keep(it, query.value.trim(), searchState.value) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = TelveLiaUiState(false, false, false, state.value.total, true, state.value.hasNextPage, page)
                searchState.update { it.copy(startedFilterLocked = false, endedFilterLocked = false) }
                return@launch
            }
            // For example, with page 2 and 53 matches, 40 are shown and more is offered. With page
            // 3, all 53 are shown, and 53 > 53 is false, so no more is offered.
            val shown = found.inSearchOrder(searchState.value.sortOrder).take(page * PAGE)
            // The split happens after the cut, so running and other tasks share one page budget.
            tasks.value = shown.filter { it.periodStatus == MonitorActivityPeriodStatus.RUNNING }
            otherTasks.value = shown.filter { it.periodStatus != MonitorActivityPeriodStatus.RUNNING }
            // The total counts every match, not only the ones shown.
            state.value = TelveLiaUiState(false, false, false, found.size, false, found.size > shown.size, page)
            searchState.update { it.copy(startedFilterLocked = false, endedFilterLocked = false) }
        }
    }

    /**
     * Checks text, status, started, ended and comments in that order, returning false at the first
     * check that fails.
     */
    private fun keep(task: BelnoRixDomainModel, text: String, filters: SearchState): Boolean {
        val now = System.currentTimeMillis()
        val start = task.startDate.time
        val end = task.endDate.time
        // Matching ignores case. When the query is not empty, a task with neither a name nor a
        // location never matches.
        if (text.isNotEmpty() && task.name?.contains(text, true) != true && task.location?.contains(text, true) != true) return false
        when (filters.statusFilter) {
            TelveLiaStatusFilter.Open -> if (task.periodStatus != MonitorActivityPeriodStatus.RUNNING) return false
            TelveLiaStatusFilter.Closed -> if (task.periodStatus == MonitorActivityPeriodStatus.RUNNING) return false
            null -> {}
        }
        val started = filters.startedFilter
        val startedOk = when (started) {
            // Windows include both ends and stop at now, so a task with a future start fails. With
            // LastHour at 10:00, only starts from 9:00 to 10:00 pass.
            TelveLiaStartedFilter.Last30Days -> start in now - 30 * DAY..now
            TelveLiaStartedFilter.Last7Days -> start in now - 7 * DAY..now
            TelveLiaStartedFilter.Last24Hours -> start in now - DAY..now
            TelveLiaStartedFilter.LastHour -> start in now - HOUR..now
            is TelveLiaStartedFilter.DateRange -> inPickedDays(start, started.from, started.to)
            // No started filter lets every start through. The ended checks below work the same way
            // on the end date.
            null -> true
        }
        if (!startedOk) return false
        val ended = filters.endedFilter
        val endedOk = when (ended) {
            TelveLiaEndedFilter.Last30Days -> end in now - 30 * DAY..now
            TelveLiaEndedFilter.Last7Days -> end in now - 7 * DAY..now
            TelveLiaEndedFilter.Last24Hours -> end in now - DAY..now
            TelveLiaEndedFilter.LastHour -> end in now - HOUR..now
            is TelveLiaEndedFilter.DateRange -> inPickedDays(end, ended.from, ended.to)
            null -> true
        }
        if (!endedOk) return false
        // With the comments filter on, only tasks with at least one comment remain.
        return filters.commentsFilter == null || task.commentCount > 0
    }

    private companion object {
        const val KEY = "onsite_search"
        const val PAGE = 20
        /**
         * The Long literal keeps the sums out of Int range: 30 × DAY is 2,592,000,000 ms, which is
         * more than Int can hold.
         */
        const val HOUR = 60 * 60 * 1000L
        const val DAY = 24 * HOUR
    }
}

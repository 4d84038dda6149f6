/*
 * Searches tasks already stored on the device: every reload reads all stored tasks, keeps those
 * that match the query and every set filter, sorts them, cuts them to the shown count, and splits
 * them into running ([options]) and the rest ([categories]). Each setter changes [search] and then
 * reloads. A new reload cancels the one still running, so only the latest search writes results.
 * [filters] carries the loading, error, total and has-more flags for the screen.
 */
package tasksearchscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belnorix.BelnoRixDomainModel
import app.prefs.AppPreferences
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.navigation.NavigationArgs
import ni.ActivePeriodItem
import ni.SearchState
import ni.TaskSearchEndedFilter
import ni.TaskSearchFiltersState
import ni.TaskSearchStartedFilter
import ni.TaskSearchStatusFilter
import ni.TaskSearchTypeFilter
import tasksdata.TaskRepository
import tasksdata.inPickedDays
import tasksdata.inSearchOrder

/**
 * The task search (TaskSearchDestination, ni.taskSearchScreen): the tasks of the open and closed
 * task feeds stored on the device, kept when their name or location holds the query and they
 * pass every filter set, in the chosen order; [options] holds the open ones, [categories] the
 * closed ones, shown 20 at a time more on load more.
 */
class TaskSearchViewModel(
    args: NavigationArgs.TaskSearchArgs,
    private val repository: TaskRepository,
    val settings: AppPreferences,
) : ViewModel() {

    val searchQuery = MutableStateFlow(args.query ?: "")
    val search = MutableStateFlow(SearchState())
    val filters = MutableStateFlow(TaskSearchFiltersState())
    val options = MutableStateFlow<List<BelnoRixDomainModel>>(emptyList())
    val categories = MutableStateFlow<List<BelnoRixDomainModel>>(emptyList())

    /**
     * How many sorted tasks are kept: it starts at PAGE, grows by PAGE on each loadMore, and goes
     * back to PAGE on any other reload.
     */
    private var shown = PAGE
    private var job: Job? = null

    /**
     * Loads at once, so the query passed in the args shows results without any user input.
     */
    init {
        reload()
    }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
        reload()
    }

    fun updateSortOrder(order: SearchSortOrder) = set { it.copy(sortOrder = order) }

    fun setStatusFilter(filter: TaskSearchStatusFilter?) = set { it.copy(statusFilter = filter) }

    fun setTypeFilter(filter: TaskSearchTypeFilter?) = set { it.copy(typeFilter = filter) }

    fun setStartedFilter(filter: TaskSearchStartedFilter?) = set { it.copy(startedFilter = filter) }

    fun setEndedFilter(filter: TaskSearchEndedFilter?) = set { it.copy(endedFilter = filter) }

    fun toggleHasCommentsFilter() =
        set { it.copy(hasCommentsFilter = if (it.hasCommentsFilter == null) ActivePeriodItem else null) }

    /**
     * The users picked on the user selection screen: only their tasks are kept. The destination
     * hands the result on each composition; the same pick changes nothing.
     */
    fun selectUsers(userIds: List<Long>) {
        // Ids are compared as strings in list order, so the same ids in the same order skip the
        // reload, while the same ids in a different order reload.
        val users = ImmutableList.copyOf(userIds.map(Long::toString))
        if (users != search.value.userContributedFilter) set { it.copy(userContributedFilter = users) }
    }

    fun retry() = reload()

    fun loadMore() {
        // With 45 matches, shown goes from 20 to 40 with hasMore true, then to 60 with hasMore
        // false.
        shown += PAGE
        reload(keepShown = true)
    }

    private fun set(change: (SearchState) -> SearchState) {
        search.update(change)
        reload()
    }

    private fun reload(keepShown: Boolean = false) {
        if (!keepShown) shown = PAGE
        // Without this cancel, an earlier, slower read could finish last and overwrite newer
        // results.
        job?.cancel()
        filters.update { it.copy(loading = true, error = false) }
        search.update { it.copy(startedFilterLocked = it.startedFilter != null, endedFilterLocked = it.endedFilter != null) }
        job = viewModelScope.launch {
            // The filters are read from [search] when the job runs, not when it is launched.
            val found = try {
                repository.storedTasks().filter { keep(it, searchQuery.value.trim(), search.value) }
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled job just stops instead of being reported as an
                // error.
                throw e
            } catch (e: Exception) {
                // On failure the lists keep their previous contents; only the flags change.
                filters.update { it.copy(loading = false, error = true) }
                search.update { it.copy(startedFilterLocked = false, endedFilterLocked = false) }
                return@launch
            }
            // Sorting happens before take, so the first N tasks come from the whole sorted set;
            // the split comes after, so both lists together hold at most [shown] tasks.
            val sorted = found.inSearchOrder(search.value.sortOrder).take(shown)
            options.value = sorted.filter { it.periodStatus == MonitorActivityPeriodStatus.RUNNING }
            categories.value = sorted.filter { it.periodStatus != MonitorActivityPeriodStatus.RUNNING }
            // The count is every match, not only the ones shown.
            filters.value = TaskSearchFiltersState(found.size, loading = false, error = false, hasMore = found.size > shown)
            search.update { it.copy(startedFilterLocked = false, endedFilterLocked = false) }
        }
    }

    /**
     * Each filter that is set can only reject a task; a null filter lets every task pass.
     */
    private fun keep(task: BelnoRixDomainModel, query: String, state: SearchState): Boolean {
        val now = System.currentTimeMillis()
        val start = task.startDate.time
        val end = task.endDate.time
        val running = task.periodStatus == MonitorActivityPeriodStatus.RUNNING
        // A blank query keeps every task; otherwise the task's name or location must contain the
        // query, ignoring case.
        if (query.isNotEmpty() && task.name?.contains(query, true) != true && task.location?.contains(query, true) != true) return false
        when (state.statusFilter) {
            TaskSearchStatusFilter.Ready -> if (!running) return false
            TaskSearchStatusFilter.Busy -> if (running) return false
            null -> {}
        }
        when (state.typeFilter) {
            TaskSearchTypeFilter.Visible -> if (task.type == ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY) return false
            TaskSearchTypeFilter.Hidden -> if (task.type != ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY) return false
            null -> {}
        }
        val started = state.startedFilter
        when (started) {
            TaskSearchStartedFilter.Ready -> if (start > now) return false
            // Busy keeps only running tasks with at least one done; Failed keeps only tasks that
            // are not running and did not reach their KPI.
            TaskSearchStartedFilter.Busy -> if (!running || task.done == 0) return false
            TaskSearchStartedFilter.Failed -> if (running || task.kpiReached) return false
            TaskSearchStartedFilter.Empty -> if (task.done != 0) return false
            is TaskSearchStartedFilter.Range -> if (!inPickedDays(start, started.start, started.end)) return false
            null -> {}
        }
        val ended = state.endedFilter
        when (ended) {
            TaskSearchEndedFilter.All, null -> {}
            // Ongoing keeps a task only when start ≤ now ≤ end.
            TaskSearchEndedFilter.Ongoing -> if (start > now || end < now) return false
            TaskSearchEndedFilter.Upcoming -> if (start <= now) return false
            TaskSearchEndedFilter.Past -> if (end >= now) return false
            is TaskSearchEndedFilter.Custom -> if (!inPickedDays(end, ended.start, ended.end)) return false
        }
        if (state.hasCommentsFilter != null && task.commentCount == 0) return false
        // Kept only when at least one of the task's active users has an id in the picked list.
        if (state.userContributedFilter.isNotEmpty() &&
            task.activeUsers.none { it.userId.toString() in state.userContributedFilter }) return false
        return true
    }

    private companion object {
        const val PAGE = 20
    }
}

package ni

import com.google.common.collect.ImmutableList
import net.cylerel.app.core.enums.SearchSortOrder

/** The task search's status filter: open tasks (Ready, their period running) or closed ones (Busy). */
sealed class TaskSearchStatusFilter {
    data object Ready : TaskSearchStatusFilter()
    data object Busy : TaskSearchStatusFilter()
}

/** The task search's type filter: form tasks (Visible, a form is filled) or sensor tasks (Hidden). */
sealed class TaskSearchTypeFilter {
    data object Visible : TaskSearchTypeFilter()
    data object Hidden : TaskSearchTypeFilter()
}

/**
 * The task search's started filter: started already (Ready), under way with work done (Busy), ended
 * short of its minimum (Failed), nothing done (Empty), or started within a range of days (Range,
 * UTC milliseconds from the date range picker; a missing bound leaves that side open).
 */
sealed class TaskSearchStartedFilter {
    data object Ready : TaskSearchStartedFilter()
    data object Busy : TaskSearchStartedFilter()
    data object Failed : TaskSearchStartedFilter()
    data object Empty : TaskSearchStartedFilter()
    data class Range(val start: Long?, val end: Long?) : TaskSearchStartedFilter()
}

/**
 * The task search's ended filter: any (All), running now (Ongoing), not started yet (Upcoming),
 * ended (Past), or ending within a range of days (Custom).
 */
sealed class TaskSearchEndedFilter {
    data object All : TaskSearchEndedFilter()
    data object Ongoing : TaskSearchEndedFilter()
    data object Upcoming : TaskSearchEndedFilter()
    data object Past : TaskSearchEndedFilter()
    data class Custom(val start: Long?, val end: Long?) : TaskSearchEndedFilter()
}

/** The task search's toggle filter (its chip: nearby): tasks with comments only. */
data object TaskSearchHasCommentsFilter

/** The toggle filter under the name the filter chips give it. */
typealias ActivePeriodItem = TaskSearchHasCommentsFilter

/**
 * What the task search is set to: its sort order, the users whose tasks it keeps (ids), and its
 * filters; a started or ended filter is locked (shown as refreshing, not clearable) while the
 * results are being read again.
 */
data class SearchState(
    val sortOrder: SearchSortOrder = SearchSortOrder.DATE_ENDED_DESCENDING,
    val userContributedFilter: ImmutableList<String> = ImmutableList.of(),
    val statusFilter: TaskSearchStatusFilter? = null,
    val typeFilter: TaskSearchTypeFilter? = null,
    val startedFilter: TaskSearchStartedFilter? = null,
    val startedFilterLocked: Boolean = false,
    val endedFilter: TaskSearchEndedFilter? = null,
    val endedFilterLocked: Boolean = false,
    val hasCommentsFilter: ActivePeriodItem? = null,
)

/**
 * The task search's results: how many tasks match, whether they are being read, whether reading
 * failed, and whether more are shown on load more.
 */
data class TaskSearchFiltersState(
    val totalCount: Int = 0,
    val loading: Boolean = false,
    val error: Boolean = false,
    val hasMore: Boolean = false,
)

/** The task search's state holder (its view model). */
typealias TaskSearchState = tasksearchscreen.TaskSearchViewModel

package app.telvelia.ui

import net.cylerel.app.core.enums.SearchSortOrder

/** The on-site task search's status filter: open tasks (their period running) or closed ones. */
sealed class TelveLiaStatusFilter {
    data object Open : TelveLiaStatusFilter()
    data object Closed : TelveLiaStatusFilter()
}

/**
 * The on-site task search's started filter: started within the last 30 or 7 days, 24 hours or
 * hour, or within a range of days (UTC milliseconds from the date range picker).
 */
sealed class TelveLiaStartedFilter {
    data object Last30Days : TelveLiaStartedFilter()
    data object Last7Days : TelveLiaStartedFilter()
    data object Last24Hours : TelveLiaStartedFilter()
    data object LastHour : TelveLiaStartedFilter()
    data class DateRange(val from: Long?, val to: Long?) : TelveLiaStartedFilter()
}

/** The on-site task search's ended filter: as the started filter, on the task's end. */
sealed class TelveLiaEndedFilter {
    data object Last30Days : TelveLiaEndedFilter()
    data object Last7Days : TelveLiaEndedFilter()
    data object Last24Hours : TelveLiaEndedFilter()
    data object LastHour : TelveLiaEndedFilter()
    data class DateRange(val from: Long?, val to: Long?) : TelveLiaEndedFilter()
}

/** The on-site task search's toggle filter: tasks with comments only. */
data object TelveLiaCommentsFilter

/**
 * What the on-site task search is set to: the newest ended first, started within the last 24
 * hours by default; a started or ended filter is locked (shown as refreshing) while the results
 * are read again.
 */
data class SearchState(
    val sortOrder: SearchSortOrder = SearchSortOrder.DATE_ENDED_DESCENDING,
    val statusFilter: TelveLiaStatusFilter? = null,
    val startedFilter: TelveLiaStartedFilter? = TelveLiaStartedFilter.Last24Hours,
    val startedFilterLocked: Boolean = false,
    val endedFilter: TelveLiaEndedFilter? = null,
    val endedFilterLocked: Boolean = false,
    val commentsFilter: TelveLiaCommentsFilter? = null,
)

package app.feed.ui2

import app.forms.domain.AvailableFormDomainModel

/** The completed-date filter of the unscheduled forms timeline: a preset or a picked range (UTC millis). */
sealed class UnscheduledTimelineCompletedFilter {
    data object Today : UnscheduledTimelineCompletedFilter()
    data object LastWeek : UnscheduledTimelineCompletedFilter()
    data object LastMonth : UnscheduledTimelineCompletedFilter()
    data object LastYear : UnscheduledTimelineCompletedFilter()
    data class CustomRange(val start: Long?, val end: Long?) : UnscheduledTimelineCompletedFilter()
}

/** The accounts the timeline is narrowed to. */
data class AccountFilter(val accountIds: List<Long>)

/** The timeline's filters: completed date and accounts (null: not filtered). */
data class TimelineSearchState(
    val completedFilter: UnscheduledTimelineCompletedFilter? = null,
    val accountFilter: AccountFilter? = null,
)

/** The unscheduled forms that can be filled in now. */
data class FormsState(
    val isLoading: Boolean = true,
    val forms: List<AvailableFormDomainModel> = emptyList(),
)

/** The timeline's loading state is the screen's UnscheduledTimelineUiState. */
typealias TimelineState = UnscheduledTimelineUiState

val UnscheduledTimelineUiState.isLoading: Boolean get() = loadingInitialPage

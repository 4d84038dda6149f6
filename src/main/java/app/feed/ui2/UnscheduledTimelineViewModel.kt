package app.feed.ui2

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import welleto.UnscheduledFormsTimelineUseCase
import welleto.WelleToTimelineDomainModel

/**
 * The unscheduled forms screen: the completed forms timeline (searched by form name, filtered by
 * completion date and accounts) and the forms that can be filled in. The timeline is the device's
 * reports (up to 200, one page), read again whenever the search or a filter changes.
 */
class UnscheduledTimelineViewModel(private val useCase: UnscheduledFormsTimelineUseCase) : ViewModel() {

    val query = MutableStateFlow("")
    val searchState = MutableStateFlow(TimelineSearchState())
    val state = MutableStateFlow(UnscheduledTimelineUiState())
    val timelineEntries = MutableStateFlow<List<WelleToTimelineDomainModel>>(emptyList())
    /** Completed forms not sent yet; the local timeline holds only sent ones, so none are listed here. */
    val pendingEntries = MutableStateFlow<List<WelleToTimelineDomainModel>>(emptyList())
    val formsState = MutableStateFlow(FormsState())
    val selectedTab = mutableIntStateOf(0)

    private var timelineJob: Job? = null

    init {
        refreshTimeline()
        viewModelScope.launch {
            useCase.observeAvailableForms().collect { forms -> formsState.value = FormsState(false, forms) }
        }
    }

    fun updateSearchQuery(text: String) {
        query.value = text
        refreshTimeline()
    }

    fun setCompletedFilter(filter: UnscheduledTimelineCompletedFilter?) {
        searchState.update { it.copy(completedFilter = filter) }
        refreshTimeline()
    }

    /** The accounts picked in the account picker: the timeline keeps their reports (none picked: all of them). */
    fun setAccountFilter(accountIds: List<Long>) {
        searchState.update { it.copy(accountFilter = AccountFilter(accountIds).takeIf { accountIds.isNotEmpty() }) }
        refreshTimeline()
    }

    /** The timeline is read whole (hasNextPage stays false), so there is no next page to load. */
    fun loadNextPage() = Unit

    fun retry() = refreshTimeline()

    fun refreshTimeline() {
        timelineJob?.cancel()
        state.value = UnscheduledTimelineUiState()
        val (from, to) = range(searchState.value.completedFilter)
        val accounts = searchState.value.accountFilter?.accountIds.orEmpty()
        timelineJob = viewModelScope.launch {
            useCase.observeCompletedForms(query.value, from, to, accounts)
                .catch { state.value = UnscheduledTimelineUiState(false, false, false, 0, true, false, 0) }
                .collect { entries ->
                    timelineEntries.value = entries
                    state.value = UnscheduledTimelineUiState(false, false, false, entries.size, false, false, 0)
                }
        }
    }

    /** The completion dates a filter keeps: from the start of today, a week, month or year back, or the picked days. */
    private fun range(filter: UnscheduledTimelineCompletedFilter?): Pair<Date?, Date?> {
        val since = Calendar.getInstance()
        when (filter) {
            null -> return null to null
            is UnscheduledTimelineCompletedFilter.CustomRange ->
                return filter.start?.let { Date(it) } to filter.end?.let { Date(it + 86_399_999L) }
            UnscheduledTimelineCompletedFilter.Today -> {
                since.set(Calendar.HOUR_OF_DAY, 0); since.set(Calendar.MINUTE, 0)
                since.set(Calendar.SECOND, 0); since.set(Calendar.MILLISECOND, 0)
            }
            UnscheduledTimelineCompletedFilter.LastWeek -> since.add(Calendar.DAY_OF_YEAR, -7)
            UnscheduledTimelineCompletedFilter.LastMonth -> since.add(Calendar.MONTH, -1)
            UnscheduledTimelineCompletedFilter.LastYear -> since.add(Calendar.YEAR, -1)
        }
        return since.time to null
    }
}

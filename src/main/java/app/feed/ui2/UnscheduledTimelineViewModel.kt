package app.feed.ui2

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.SyncOperationStatus
import welleto.UnscheduledFormsTimelineUseCase
import welleto.UnscheduledFormsTimelineUseCase.Companion.PAGE_SIZE
import welleto.WelleToTimelineDomainModel

/**
 * The unscheduled forms screen: the completed forms timeline (searched by form name, filtered by
 * completion date and accounts) and the forms that can be filled in. Opening it, the search or a
 * filter changing and a refresh ask the server for the timeline's first page and show its hits; the
 * list's end asks for the next page while fewer than the server's total are loaded. When the server
 * cannot be asked, the device's reports (up to 200, one page) show instead. Either way the device's
 * completed reports that the server has not confirmed yet are listed above them.
 */
class UnscheduledTimelineViewModel(private val useCase: UnscheduledFormsTimelineUseCase) : ViewModel() {

    val query = MutableStateFlow("")
    val searchState = MutableStateFlow(TimelineSearchState())
    val state = MutableStateFlow(UnscheduledTimelineUiState())
    val timelineEntries = MutableStateFlow<List<WelleToTimelineDomainModel>>(emptyList())
    /** The device's completed reports the server has not confirmed yet (no server date) or confirmed since the last refresh, with the same filters, newest first. */
    val pendingEntries = MutableStateFlow<List<WelleToTimelineDomainModel>>(emptyList())
    val formsState = MutableStateFlow(FormsState())
    val selectedTab = mutableIntStateOf(0)

    private var timelineJob: Job? = null
    private var pageJob: Job? = null
    private var pendingJob: Job? = null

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

    /** The search's next page, while fewer than the server's total are loaded; its hits join the list. */
    fun loadNextPage() {
        val current = state.value
        if (!current.hasNextPage || current.loadingNextPage) return
        state.value = UnscheduledTimelineUiState.copy(current, false, true, false, 0, false, false, 0, 125)
        val (from, to) = range(searchState.value.completedFilter)
        val accounts = searchState.value.accountFilter?.accountIds.orEmpty()
        val page = current.currentPage + 1
        pageJob = viewModelScope.launch {
            val result = useCase.searchCompletedForms(query.value, from, to, accounts, page)
            if (result.status == SyncOperationStatus.SUCCESS) {
                state.value = UnscheduledTimelineUiState(false, false, false, result.totalSize, false, page * PAGE_SIZE < result.totalSize, page)
                show(true)
            } else {
                state.value = UnscheduledTimelineUiState.copy(state.value, false, false, false, 0, true, false, 0, 109)
            }
        }
    }

    fun retry() = refreshTimeline()

    fun refreshTimeline() {
        timelineJob?.cancel()
        pageJob?.cancel()
        state.value = UnscheduledTimelineUiState()
        val (from, to) = range(searchState.value.completedFilter)
        val accounts = searchState.value.accountFilter?.accountIds.orEmpty()
        pendingJob?.cancel()
        // Listed above the timeline, each only until the timeline lists it; one the server confirms
        // meanwhile (its server date given) stays listed, the timeline's hits being read on the next refresh.
        pendingJob = viewModelScope.launch {
            var shown = emptyList<WelleToTimelineDomainModel>()
            useCase.observePendingForms(query.value, from, to, accounts)
                .map { pending -> (pending + shown).distinctBy { it.eventUuid }.sortedByDescending { it.date }.also { shown = it } }
                .combine(timelineEntries) { pending, listed -> pending.filter { p -> listed.none { it.eventUuid == p.eventUuid } } }
                .collect { pendingEntries.value = it }
        }
        pageJob = viewModelScope.launch {
            val result = useCase.searchCompletedForms(query.value, from, to, accounts, 1)
            val online = result.status == SyncOperationStatus.SUCCESS
            state.value = UnscheduledTimelineUiState(true, false, !online, result.totalSize, false, online && PAGE_SIZE < result.totalSize, if (online) 1 else 0)
            show(online)
        }
    }

    /**
     * Lists the search's hits loaded so far ([online]) or else the device's reports, read anew (the
     * search stores its reports' pages apart from the database's change tracking).
     */
    private fun show(online: Boolean) {
        timelineJob?.cancel()
        val text = query.value
        val (from, to) = range(searchState.value.completedFilter)
        val accounts = searchState.value.accountFilter?.accountIds.orEmpty()
        timelineJob = viewModelScope.launch {
            (if (online) useCase.observeSearchedForms(text, from, to, accounts) else useCase.observeCompletedForms(text, from, to, accounts))
                .catch { state.value = UnscheduledTimelineUiState(false, false, false, 0, true, false, 0) }
                .collect { entries ->
                    timelineEntries.value = entries
                    state.value = if (online) UnscheduledTimelineUiState.copy(state.value, false, false, false, 0, false, false, 0, 126)
                    else UnscheduledTimelineUiState(false, false, true, entries.size, false, false, 0)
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

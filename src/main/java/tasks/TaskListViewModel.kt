package tasks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.belnorix.BelnoRixDomainModel
import app.belnorix.BelnoRixUseCase
import app.prefs.AppPreferences
import app.sync2.SyncOperationPagedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * The task list (net/cylerel/app/belnorix/TasksDestination, app/paging/TaskScreenKt): the open
 * tasks (running periods) and the closed ones (ended in the last seven days), each paged from the
 * local feed (BelnoRixUseCase.observeBelnoRix) while the server's pages are asked for through
 * sync operations (fetchBelnoRixPage). The open feed is one request; the closed feed is paged by 10
 * and asks for the next page when the list reaches its end.
 */
class TaskListViewModel(
    private val useCase: BelnoRixUseCase,
    preferences: AppPreferences,
) : ViewModel() {

    /** What the screen shows around the lists. */
    data class TaskListState(
        val error: Boolean = false,
        val showOptions: Boolean = false,
        val isFirstOptionSelected: Boolean = true,
        val scrollToTopOfOpen: Boolean = false,
        val scrollToTopOfClosed: Boolean = false,
    )

    val state = MutableStateFlow(TaskListState())

    /** The colour theme the items are drawn in. */
    val theme = CurrentTheme(preferences)

    /** 0: open tasks, 1: closed tasks. */
    val tabIndex: MutableIntState = mutableIntStateOf(0)

    @Suppress("UNCHECKED_CAST")
    val openBelnoRix: State<Flow<PagingData<BelnoRixDomainModel>>> = mutableStateOf(
        (useCase.observeBelnoRix(MonitorActivityPeriodStatus.RUNNING) as Flow<PagingData<BelnoRixDomainModel>>)
            .cachedIn(viewModelScope)
    )

    @Suppress("UNCHECKED_CAST")
    val closedBelnoRix: State<Flow<PagingData<BelnoRixDomainModel>>> = mutableStateOf(
        (useCase.observeBelnoRix(MonitorActivityPeriodStatus.COMPLETE) as Flow<PagingData<BelnoRixDomainModel>>)
            .cachedIn(viewModelScope)
    )

    /** The open feed's paging (its name in the screen: the pull-to-refresh state). */
    val pullToRefreshState: StateFlow<TaskFeedPagingState> = pagingState(MonitorActivityPeriodStatus.RUNNING)

    val closedPagingState: StateFlow<TaskFeedPagingState> = pagingState(MonitorActivityPeriodStatus.COMPLETE)

    private var closedPage = 1

    private fun pagingState(status: MonitorActivityPeriodStatus): StateFlow<TaskFeedPagingState> =
        useCase.observeCachedFeed(status)
            .map { TaskFeedPagingState.of(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, TaskFeedPagingState())

    /** The screen is shown: the first pages are asked for again. */
    fun onStart() = refresh(scrollToTop = false)

    fun pullToRefresh() = refresh(scrollToTop = true)

    private fun refresh(scrollToTop: Boolean) {
        closedPage = 1
        state.update { it.copy(error = false, scrollToTopOfOpen = scrollToTop, scrollToTopOfClosed = scrollToTop) }
        viewModelScope.launch {
            useCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.RUNNING, 1, true)
            useCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.COMPLETE, closedPage, true)
        }
    }

    /** The closed list reached its end: its next page is asked for while the server has more. */
    fun loadNextPage() {
        if (tabIndex.intValue == 0) return
        val paging = closedPagingState.value
        if (!paging.hasNextPage || paging.loadingNextPage || paging.loadingInitialPage) return
        closedPage += 1
        viewModelScope.launch { useCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.COMPLETE, closedPage, false) }
    }

    /** The shown tab's last request failed: it is asked for again. */
    fun retry() {
        state.update { it.copy(error = false) }
        viewModelScope.launch {
            if (tabIndex.intValue == 0) useCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.RUNNING, 1, true)
            else useCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.COMPLETE, closedPage, true)
        }
    }

    fun onScrollToTopOfOpen() = state.update { it.copy(scrollToTopOfOpen = false) }

    fun onScrollToTopOfClosed() = state.update { it.copy(scrollToTopOfClosed = false) }

    fun selectScheduledTasks() = state.update { it.copy(isFirstOptionSelected = true) }

    fun selectSmartTasks() = state.update { it.copy(isFirstOptionSelected = false) }

    /** The theme chosen in the settings, read when the screen draws. */
    class CurrentTheme(private val preferences: AppPreferences) {
        fun getCurrent(): Theme = preferences.getSelectedTheme()
    }
}

/**
 * A task feed's paging, from its sync operation: the first page is loading (the list makes way for
 * a loading indicator), a next page is loading, the last request failed, or the server has more.
 */
data class TaskFeedPagingState(
    val loadingInitialPage: Boolean = false,
    val loadingNextPage: Boolean = false,
    val error: Boolean = false,
    val hasNextPage: Boolean = false,
) {
    /** Whether the list gives way to the loading indicator (the first page is on its way). */
    val enabled: Boolean get() = loadingInitialPage

    companion object {
        fun of(operation: SyncOperationPagedModel?): TaskFeedPagingState {
            if (operation == null) return TaskFeedPagingState()
            val loading = operation.status == SyncOperationStatus.PENDING || operation.status == SyncOperationStatus.QUEUED
            val firstPage = (operation.pages.lastOrNull()?.page ?: 1) <= 1
            return TaskFeedPagingState(
                loadingInitialPage = loading && firstPage,
                loadingNextPage = loading && !firstPage,
                error = operation.status == SyncOperationStatus.FAILURE,
                hasNextPage = operation.hasMorePages,
            )
        }
    }
}

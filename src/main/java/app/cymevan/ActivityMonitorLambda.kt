package app.cymevan

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.cymevan.domain.CymeVanDomainModel
import app.cymevan.domain.CymeVanSynchronizer
import app.sync2.SyncOperationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import tasks.TaskFeedPagingState

/**
 * The on-site feed's view model (bound in app/di3/AttendanceDefinitions as
 * `ActivityMonitorLambda(get(), get())`; its screen the lowered app/cymevan/TaskListScreenKt): the running on-site periods and those ended in the last seven days, each paged from the local feed
 * (`CymeVanSynchronizer.pagedFeed`) while the server's pages are asked for through its sync
 * operations (`syncCymeVan`, "onsite_feed_open"/"onsite_feed_closed"). Written, missing from the
 * first commit, with the members its screen uses.
 */
class ActivityMonitorLambda(
    private val synchronizer: CymeVanSynchronizer,
    operations: SyncOperationController,
) : ViewModel() {

    /** 0: running periods, 1: ended ones. */
    val tabIndex: MutableIntState = mutableIntStateOf(0)

    val openBelnoRix: State<Flow<PagingData<CymeVanDomainModel>>> =
        mutableStateOf(synchronizer.pagedFeed(MonitorActivityPeriodStatus.RUNNING).cachedIn(viewModelScope))

    val closedBelnoRix: State<Flow<PagingData<CymeVanDomainModel>>> =
        mutableStateOf(synchronizer.pagedFeed(MonitorActivityPeriodStatus.COMPLETE).cachedIn(viewModelScope))

    val openPagingState: StateFlow<TaskFeedPagingState> = operations.observePagedSyncOperation("onsite_feed_open")
        .map { TaskFeedPagingState.of(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, TaskFeedPagingState())

    val closedPagingState: StateFlow<TaskFeedPagingState> = operations.observePagedSyncOperation("onsite_feed_closed")
        .map { TaskFeedPagingState.of(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, TaskFeedPagingState())

    /** A feed asked for again goes back to its first row, until its list has done so. */
    val scrollOpenToTop = MutableStateFlow(false)
    val scrollClosedToTop = MutableStateFlow(false)

    fun onScrollToTopOfOpen() = scrollOpenToTop.update { false }

    fun onScrollToTopOfClosed() = scrollClosedToTop.update { false }

    private var closedPage = 1

    init {
        // The feeds are asked for when the list is first shown (its screen starts no refresh).
        pullToRefresh()
    }

    /** Both feeds' first pages are asked for again (when the screen is shown, or pulled). */
    fun pullToRefresh() {
        closedPage = 1
        scrollOpenToTop.value = true
        scrollClosedToTop.value = true
        viewModelScope.launch {
            synchronizer.syncCymeVan(MonitorActivityPeriodStatus.RUNNING, 1, PAGE_SIZE, true)
            synchronizer.syncCymeVan(MonitorActivityPeriodStatus.COMPLETE, closedPage, PAGE_SIZE, true)
        }
    }

    /** The ended periods' list reached its end: their next page is asked for while the server has more. */
    fun loadNextPage() {
        val paging = closedPagingState.value
        if (tabIndex.intValue == 0 || !paging.hasNextPage || paging.loadingNextPage || paging.loadingInitialPage) return
        closedPage += 1
        viewModelScope.launch { synchronizer.syncCymeVan(MonitorActivityPeriodStatus.COMPLETE, closedPage, PAGE_SIZE, false) }
    }

    /** The shown tab's last request failed: it is asked for again. */
    fun retry() {
        viewModelScope.launch {
            if (tabIndex.intValue == 0) synchronizer.syncCymeVan(MonitorActivityPeriodStatus.RUNNING, 1, PAGE_SIZE, true)
            else synchronizer.syncCymeVan(MonitorActivityPeriodStatus.COMPLETE, closedPage, PAGE_SIZE, true)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}

/*
 * Backs a two-tab incident screen with a pending list and an invalidated list. On creation it
 * loads both lists and observes each list's sync operations, turning each operation into a paging
 * state flow of error, first-page and next-page flags. Paged incident feeds come from the DAO and
 * are cached in the ViewModel scope. Next page and retry run as coroutines that read the selected
 * tab index when they start. Scroll-to-top callbacks clear each list's visibility flag.
 */
package app.evdato.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident.feed.IncidentDao
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.incident.IncidentStatus
import timber.log.Timber
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import model.Incident

/**
 * incidentDao is internal so the loadNextPageCoroutine and retryCoroutine extensions in this
 * package can reach it.
 */
class RecommendedIncidentsViewModel(private val appPreferences: AppPreferences, internal val incidentDao: IncidentDao) :
    ViewModel() {
    /**
     * Compose state for the selected tab: 0 selects the pending list, and any other value selects
     * the invalidated list.
     */
    val pendingStatusIndex = mutableIntStateOf(0)

    private val isLoadingPending = MutableStateFlow(false)
    private val isLoadingInvalidated = MutableStateFlow(false)

    /**
     * Each list keeps the default paging state until its first non-null sync operation arrives.
     */
    private val pendingState = MutableStateFlow(RecommendedIncidentsPagingState())
    private val invalidatedState = MutableStateFlow(RecommendedIncidentsPagingState())

    init {
        viewModelScope.launch {
            Timber.d("loadPendingIncidents")
            // Both initial loads run one after the other in this coroutine, so the invalidated
            // load starts only after the pending load returns.
            incidentDao.loadIncidents(IncidentStatus.PENDING, IncidentFeedSortType.LAST_UPDATED, false)

            Timber.d("loadInvalidatedIncidents")
            incidentDao.loadIncidents(IncidentStatus.INVALIDATED, IncidentFeedSortType.LAST_UPDATED, false)

            // Pending sync operations are observed only after both initial loads have finished
            incidentDao.observeSyncOperations(IncidentStatus.PENDING).collectLatest { syncOperation ->
                Timber.d("load pending incidents syncOperation=$syncOperation")
                // A null sync operation leaves the previous paging state unchanged.
                syncOperation?.let {
                    val hasLoadingError = it.status == SyncOperationStatus.FAILURE
                    // Page 1 missing gives null, which compares false; with pages [1:SUCCESS,
                    // 2:PENDING], first page is false and next page is true, and a lone pending
                    // page 1 sets both to true.
                    val isLoadingFirstPage = it.pages.find { page -> page.page == 1 }?.status ==
                        SyncOperationStatus.PENDING
                    // An empty page list gives null here, so next-page loading is false.
                    val isLoadingNextPage = it.pages.lastOrNull()?.status ==
                        SyncOperationStatus.PENDING
                    // The old state is discarded; every field comes from the current operation.
                    pendingState.update {
                        RecommendedIncidentsPagingState(
                            hasLoadingError,
                            isLoadingFirstPage,
                            isLoadingNextPage,
                            syncOperation.hasNextPage
                        )
                    }
                }
            }
        }

        // This coroutine is separate, so invalidated sync operations are observed at once, without
        // waiting for the initial loads above.
        viewModelScope.launch {
            incidentDao.observeSyncOperations(IncidentStatus.INVALIDATED).collectLatest { syncOperation ->
                Timber.d("load invalidated incidents syncOperation=$syncOperation")
                syncOperation?.let {
                    val hasLoadingError = it.status == SyncOperationStatus.FAILURE
                    val isLoadingFirstPage = it.pages.find { page -> page.page == 1 }?.status ==
                        SyncOperationStatus.PENDING
                    val isLoadingNextPage = it.pages.lastOrNull()?.status ==
                        SyncOperationStatus.PENDING
                    invalidatedState.update {
                        RecommendedIncidentsPagingState(
                            hasLoadingError,
                            isLoadingFirstPage,
                            isLoadingNextPage,
                            syncOperation.hasNextPage
                        )
                    }
                }
            }
        }
    }

    // What the screen (IncidentsScreen) reads: the settings (its theme), the selected tab
    // (pendingStatusIndex), each list's paging state and its stored incidents, scroll-to-top
    // requests; next page and retry act on the selected tab's list.
    val settings: AppPreferences get() = appPreferences
    /**
     * Returns the same state object that selectTab writes, so the screen sees tab changes.
     */
    val selectedTabIndex get() = pendingStatusIndex
    val pendingPagingState: StateFlow<RecommendedIncidentsPagingState> = pendingState
    val invalidatedPagingState: StateFlow<RecommendedIncidentsPagingState> = invalidatedState
    /**
     * cachedIn keeps loaded pages in the ViewModel scope, so new collectors share them instead of
     * starting a fresh load.
     */
    val pendingIncidentFeed: Flow<PagingData<Incident>> = incidentDao.pagedIncidents(IncidentStatus.PENDING).cachedIn(viewModelScope)
    val invalidatedIncidentFeed: Flow<PagingData<Incident>> = incidentDao.pagedIncidents(IncidentStatus.INVALIDATED).cachedIn(viewModelScope)
    /**
     * The scroll-to-top callbacks below set these flags back to false.
     */
    val pendingVisible: StateFlow<Boolean> = isLoadingPending
    val invalidatedVisible: StateFlow<Boolean> = isLoadingInvalidated

    /**
     * The index is not range-checked; any nonzero value acts as the invalidated tab.
     */
    fun selectTab(index: Int) {
        pendingStatusIndex.intValue = index
    }

    fun onScrolledToTopOfPending() {
        isLoadingPending.value = false
    }

    fun onScrolledToTopOfInvalidated() {
        isLoadingInvalidated.value = false
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    fun loadNextPage() {
        viewModelScope.launch { loadNextPageCoroutine() }
    }

    fun retry() {
        viewModelScope.launch { retryCoroutine() }
    }
}

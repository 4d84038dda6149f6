package solvelin

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.incident.dao2.IncidentFeedDao
import app.incident.dao2.IncidentFeedRow
import app.incident.feed.IncidentFeedDomainModel
import app.prefs.AppPreferences
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.TempUnit
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.features.NoContent

/** The feed's state under the name the screen uses; its sort is the feed's sort type. */
typealias IncidentFeedState = IncidentFeedViewState

val IncidentFeedViewState.sortType: IncidentFeedSortType get() = sort

/** The paging flags of one feed tab (IncidentFeedPagingState); isLoading: the first page is loading. */
typealias PagingState = IncidentFeedPagingState

val IncidentFeedPagingState.isLoading: Boolean get() = loadingInitialPage

/** A feed card: the incident as the feed item view shows it, and the feed row it came from. */
data class IncidentListItem(val id: Int, val incident: IncidentFeedDomainModel)

/**
 * The incidents tab: open (OPENED, REOPENED) and closed incidents of the local store, each paged,
 * sorted by the sort type kept in the settings; the selected tab, and scroll-to-top requests.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IncidentFeedViewModel(
    val settingsRepository: AppPreferences,
    private val feedDao: IncidentFeedDao,
    val paginator: IncidentFeedPaginator,
) : ViewModel() {

    private val _state = MutableStateFlow(
        IncidentFeedViewState(sort = settingsRepository.getIncidentFeedSortType() ?: IncidentFeedSortType.LAST_UPDATED)
    )
    val state: StateFlow<IncidentFeedState> = _state

    val tabIndex = mutableIntStateOf(0)

    private val _scrollToTopOfOpen = MutableStateFlow(false)
    val scrollToTopOfOpen: StateFlow<Boolean> = _scrollToTopOfOpen
    private val _scrollToTopOfClosed = MutableStateFlow(false)
    val scrollToTopOfClosed: StateFlow<Boolean> = _scrollToTopOfClosed

    val openIncidentsPagingState: StateFlow<PagingState> = paginator.pagingState(IncidentStatus.OPENED)
    val closedIncidentsPagingState: StateFlow<PagingState> = paginator.pagingState(IncidentStatus.CLOSED)

    val openIncidentsFeed: Flow<PagingData<IncidentListItem>> =
        feed(listOf(IncidentStatus.OPENED, IncidentStatus.REOPENED)).cachedIn(viewModelScope)
    val closedIncidentsFeed: Flow<PagingData<IncidentListItem>> =
        feed(listOf(IncidentStatus.CLOSED)).cachedIn(viewModelScope)

    private fun feed(statuses: List<IncidentStatus>): Flow<PagingData<IncidentListItem>> =
        _state.map { it.sort }.flatMapLatest { sort ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { feedDao.createPagingSource(statuses, sort) }
                .flow.map { page -> page.map { row -> row.toListItem() } }
        }

    /** The status of the selected tab: OPENED for the open tab, CLOSED for the closed one. */
    fun getStatus(): IncidentStatus = if (tabIndex.intValue == 1) IncidentStatus.CLOSED else IncidentStatus.OPENED

    /** The tabs whose first page was asked for (the open one by IncidentsDestination when it shows). */
    private val firstPageAsked = mutableSetOf(IncidentStatus.OPENED)

    /** A tab picked for the first time loads its first page. */
    fun setTabIndex(index: Int) {
        tabIndex.intValue = index
        if (firstPageAsked.add(getStatus())) loadNextPage()
    }

    /** A new sort is kept in the settings and both lists start again at the top. */
    fun setOpenIncidentsSortType(sortType: IncidentFeedSortType) {
        settingsRepository.saveIncidentFeedSort(sortType.name, System.currentTimeMillis(), sortType)
        _state.update { it.copy(sort = sortType) }
        _scrollToTopOfOpen.value = true
        _scrollToTopOfClosed.value = true
    }

    /** Called back once the open list has scrolled to its top. */
    fun triggerOpenListScrollToTop() {
        _scrollToTopOfOpen.value = false
    }

    fun triggerClosedListScrollToTop() {
        _scrollToTopOfClosed.value = false
    }

    /** Pull to refresh: the selected tab loads again from its first page. */
    fun pullToRefresh() {
        paginator.refresh(getStatus(), viewModelScope)
    }

    fun retry() {
        loadNextPage()
    }

    /** The uuid of the incident behind a card, for opening its details. */
    suspend fun findIncidentUuid(id: Int): String? = feedDao.findIncidentUuid(id)

    private fun IncidentFeedRow.toListItem() = IncidentListItem(
        id = id,
        incident = IncidentFeedDomainModel(
            name = name,
            serverId = serverId.takeIf { it != 0L },
            incidentUuid = incidentUuid,
            modifiedDate = modifiedDate,
            createdDate = createdDate,
            weight = null,
            priority = priority,
            feedContent = emptyList(),
            remainingContentCount = 0,
            categoryNames = emptyList(),
            latitude = 0.0,
            longitude = 0.0,
            location = null,
            mapContent = NoContent,
            weatherIcon = WeatherStatus.entries.first(),
            temperature = null,
            tempUnit = TempUnit.entries.first(),
            remainingUserCount = 0,
            recentUsers = emptyList(),
            source = source,
        ),
    )

    private companion object {
        const val PAGE_SIZE = 20
    }
}

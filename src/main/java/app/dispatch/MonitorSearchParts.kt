/*
 * Turns the destination's callbacks into the monitor search route, defines the row and UI-state
 * models, and runs the search in MonitorSearchViewModel. The typed query flows through `queries`,
 * which is paired with every emission of `mutableState` into a Search value. Each new Search
 * builds a fresh Pager over `monitorDao.searchPaged`, whose records are mapped into Monitor rows
 * and cached in the view model's scope. Sort, filter and selection changes all go through
 * `mutableState`, so the paged results read the latest sort and filters from that same state. The
 * picked ids also live there, and the route reads them back as its result.
 */
package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.monitor.dao3.MonitorDao
import app.monitor.dao3.MonitorRecord
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import net.cylerel.app.admin.monitors.EditMonitorDestination
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.features.monitor.MonitorSearchStatusFilter
import net.cylerel.app.core.features.monitor.MonitorSearchTypeFilter
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The monitor picker as MonitorSearchDestination calls it: back, the picked ids handed back, and a
 * tapped monitor opened in monitor editing (the first commit's `DestinationLambda` pushes
 * `EditMonitorDestination(id)` for a monitor id).
 */
@Composable
fun MonitorSearchRoute(
    navigationArgs: NavigationArgs.MonitorSearchArgs,
    onNavigationAction: () -> Any?,
    onMonitorSelectionChange: (List<Long>) -> Any?,
    onPasswordRemovalRequest: (Screen) -> Unit,
) = MonitorSearchRoute(
    args = navigationArgs,
    navigateBack = { onNavigationAction() },
    navigateBackWithResult = { ids -> onMonitorSelectionChange((ids as? Collection<*>).orEmpty().filterIsInstance<Long>()) },
    navigateToMonitor = { id -> onPasswordRemovalRequest(EditMonitorDestination(id)) },
)

/** A stored monitor as a row of the monitor search shows it. */
data class Monitor(
    val id: Long,
    val name: String?,
    val description: String?,
    val location: String?,
    val type: MonitorType,
    val status: ActivityStatus,
)

/** The monitor search's sort, filters and picked monitor ids. */
data class MonitorSearchUiState(
    val sortOrder: SearchSortOrder = SearchSortOrder.NAME_ASCENDING,
    val statusFilter: MonitorSearchStatusFilter? = null,
    val typeFilter: MonitorSearchTypeFilter? = null,
    val selectedIds: List<Long> = emptyList(),
)

/** The sort order's label as the search's top bar shows it. */
val SearchSortOrder.labelRes: Int get() = titleRes

/**
 * The monitor search: the stored monitors matching the query, status and type, paged from
 * [MonitorDao.searchPaged]; the picked ids start as the arguments' own.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MonitorSearchViewModel(
    args: NavigationArgs.MonitorSearchArgs?,
    private val monitorDao: MonitorDao,
) : ViewModel() {

    /**
     * The picked ids come from the arguments, or start empty when there are none. Sort and filters
     * start at their defaults: name ascending and no filters.
     */
    private val mutableState = MutableStateFlow(MonitorSearchUiState(selectedIds = args?.selectedMonitorIds.orEmpty()))
    /**
     * A read-only view of the same state, so only this view model's methods change it.
     */
    val uiState: StateFlow<MonitorSearchUiState> = mutableState.asStateFlow()

    /**
     * Compose state for the text field to read. The private setter leaves search() as the only way
     * to change it.
     */
    var query by mutableStateOf(args?.query.orEmpty())
        private set

    /**
     * Mirrors the query as a flow for the pager chain, seeded with the same text so the first page
     * uses the initial query.
     */
    private val queries = MutableStateFlow(query)

    /**
     * The first flatMapLatest pairs the current text with each state emission. The second drops
     * the previous Pager whenever a new Search arrives, so only the latest query, sort and filters
     * are paged.
     */
    val searchResults: Flow<PagingData<Monitor>> = queries
        .flatMapLatest { text -> mutableState.map { Search(text, it.sortOrder, it.statusFilter, it.typeFilter) } }
        .flatMapLatest { search ->
            Pager(PagingConfig(pageSize = 20)) {
                monitorDao.searchPaged(
                    search.text,
                    if (search.type == null) MonitorType.getDefault() else emptyList(),
                    when (search.status) {
                        // The status filter picks the status handed to the DAO: Active, Paused, or
                        // NONE when no filter is set.
                        MonitorSearchStatusFilter.Active -> ActivityStatus.ACTIVE
                        MonitorSearchStatusFilter.Paused -> ActivityStatus.INACTIVE
                        null -> ActivityStatus.NONE
                    },
                    MonitorProgressCalculationStrategy.NONE,
                    search.sortOrder,
                )
            }.flow.map { page -> page.map { it.toMonitor() } }
        }
        .cachedIn(viewModelScope)

    /**
     * Gathers everything the query depends on into one value, so a change to any part of it starts
     * a new Pager.
     */
    private data class Search(
        val text: String,
        val sortOrder: SearchSortOrder,
        val status: MonitorSearchStatusFilter?,
        val type: MonitorSearchTypeFilter?,
    )

    /**
     * Both the Compose state and the flow must be set. Setting only `query` would change the text
     * field without running the search.
     */
    fun search(text: String) {
        query = text
        queries.value = text
    }

    /**
     * Each of these setters emits a new state, which the chain above turns into a new Search and a
     * new Pager.
     */
    fun updateSortOrder(order: SearchSortOrder) = mutableState.update { it.copy(sortOrder = order) }

    fun setStatusFilter(filter: MonitorSearchStatusFilter?) = mutableState.update { it.copy(statusFilter = filter) }

    fun setTypeFilter(filter: MonitorSearchTypeFilter?) = mutableState.update { it.copy(typeFilter = filter) }

    /** Picks the monitor, or unpicks it when it is picked. */
    fun toggleSelection(id: Long) = mutableState.update {
        // Adds the id at the end, or removes it when present. For example, [3, 7] becomes [3]
        // after toggling 7, and [3, 5] after toggling 5.
        it.copy(selectedIds = if (id in it.selectedIds) it.selectedIds - id else it.selectedIds + id)
    }
}

/**
 * Copies the record field by field, with the record's monitorId becoming the row's id.
 */
private fun MonitorRecord.toMonitor() = Monitor(monitorId, name, description, location, type, status)

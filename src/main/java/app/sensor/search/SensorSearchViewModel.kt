package app.sensor.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.sensor2.SensorDao
import app.sensor2.SensorSummaryQueryModel
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The sensor search's status filter: at most one is set. */
sealed class SensorSearchStatusFilter {
    data object Active : SensorSearchStatusFilter()
    data object Inactive : SensorSearchStatusFilter()
}

/**
 * The sensor search's type filter: analog are the measuring sensors (temperature, humidity,
 * battery, CO2, pressure, air quality, noise), digital the identifying ones (NFC tags, beacons),
 * other the rest.
 */
sealed class SensorSearchTypeFilter(val types: List<SensorType>) {
    data object Analog : SensorSearchTypeFilter(
        listOf(SensorType.TEMPERATURE, SensorType.HUMIDITY, SensorType.BATTERY_STATUS, SensorType.CO2, SensorType.CO2E,
            SensorType.PRESSURE, SensorType.AIR_QUALITY, SensorType.NOISE_LEVEL)
    )
    data object Digital : SensorSearchTypeFilter(listOf(SensorType.DEFAULT, SensorType.BEACON))
    data object Other : SensorSearchTypeFilter(listOf(SensorType.NONE, SensorType.NETWORK_STATUS))
}

/** The sensor search's "selected" chip, set: only the picked sensors are listed. */
data object SensorSearchSelectedFilter

/** The first commit's SensorSearchState names its filters so: the status, type and "selected" filters above. */
typealias LorneTixState = SensorSearchStatusFilter
typealias SensorTypeFilter = SensorSearchTypeFilter
typealias SensorFilter = SensorSearchSelectedFilter

/** The picked sensors (their server ids), as the screen reads them. */
val SensorSearchState.selectedIds: List<Long> get() = selectedSensorIds

/**
 * The sensor search: the stored sensors (their server ids) matching the query, status and type,
 * paged from [SensorDao.searchSensors]; the picked ones start as the arguments' own, and offline
 * (inactive) sensors are left out when the arguments ask.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SensorSearchViewModel(
    private val args: NavigationArgs.SensorSearchArgs?,
    private val sensorDao: SensorDao,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        SensorSearchState(
            query = args?.query, loading = false, isSelectionMode = args?.isSelectionMode == true,
            initialSensorIds = args?.selectedSensorIds.orEmpty(), selectedSensorIds = args?.selectedSensorIds.orEmpty(),
            excludeOfflineSensors = args?.excludeOfflineSensors == true, statusFilter = null, typeFilter = null,
            selectedFilter = null, sortOrder = SearchSortOrder.NAME_ASCENDING, showQRCodeSupport = false,
        )
    )
    val state: StateFlow<SensorSearchState> = mutableState.asStateFlow()

    private val queryText = mutableStateOf(args?.query.orEmpty())
    val query: State<String> get() = queryText

    private fun status(filter: SensorSearchStatusFilter?) = when (filter) {
        SensorSearchStatusFilter.Active -> ActivityStatus.ACTIVE
        SensorSearchStatusFilter.Inactive -> ActivityStatus.INACTIVE
        null -> if (mutableState.value.excludeOfflineSensors) ActivityStatus.ACTIVE else ActivityStatus.NONE
    }

    val pagingItems: Flow<PagingData<Long>> = mutableState
        .flatMapLatest { s ->
            val text = s.query.orEmpty()
            Pager(PagingConfig(pageSize = 20)) {
                sensorDao.searchSensors(
                    text.trim().lowercase(), s.typeFilter?.types ?: SensorType.entries, status(s.statusFilter),
                    false, s.sortOrder, false, false, emptyList(),
                )
            }.flow.map { page ->
                val ids = page.map { it.serverId }
                if (s.selectedFilter == null) ids else ids.filter { it in s.selectedSensorIds }
            }
        }
        .cachedIn(viewModelScope)

    fun search(text: String) {
        queryText.value = text
        mutableState.update { it.copy(query = text) }
    }

    fun onQueryChanged(text: String) = search(text)

    fun updateSortOrder(order: SearchSortOrder) = mutableState.update { it.copy(sortOrder = order) }
    fun setStatusFilter(filter: SensorSearchStatusFilter?) = mutableState.update { it.copy(statusFilter = filter) }
    fun setTypeFilter(filter: SensorSearchTypeFilter?) = mutableState.update { it.copy(typeFilter = filter) }

    fun toggleSelectedFilter() = mutableState.update {
        it.copy(selectedFilter = if (it.selectedFilter == null) SensorSearchSelectedFilter else null)
    }

    fun toggleSelection(id: Long) = mutableState.update {
        it.copy(selectedSensorIds = if (id in it.selectedSensorIds) it.selectedSensorIds - id else it.selectedSensorIds + id)
    }

    fun clearSelection() = mutableState.update { it.copy(selectedSensorIds = emptyList(), selectedFilter = null) }

    /** Picks every sensor the current query and filters find. */
    fun selectAll() {
        viewModelScope.launch {
            val found = found()
            mutableState.update { it.copy(selectedSensorIds = (it.selectedSensorIds + found).distinct()) }
        }
    }

    /** The server ids of the sensors the current query and filters find. */
    private suspend fun found(): List<Long> {
        val s = mutableState.value
        @Suppress("UNCHECKED_CAST")
        val localIds = sensorDao.searchSensorsPaged(
            s.query.orEmpty().trim().lowercase(), s.typeFilter?.types ?: SensorType.entries, status(s.statusFilter),
            false, false, false, emptyList<Long>(),
        ) as List<Long>
        return sensorDao.findSensorsByIds(localIds).first().map(SensorSummaryQueryModel::serverId)
    }

    /** What the screen's confirm hands back: the picked sensors, or, with none picked, those its query finds. */
    suspend fun pickedOrFound(): List<Long> = mutableState.value.selectedSensorIds.ifEmpty { found() }
}

/**
 * The sensor search as SensorSearchDestination calls it: back, the picked sensors handed back (as
 * a [NavigationArgs.SensorSelectionResult]; the screen's confirm, shown once a query is typed, hands
 * back its query: with nothing picked, the sensors the query finds), and a tapped sensor's details
 * opened.
 */
@Composable
fun SensorSearchScreen(
    args: NavigationArgs.SensorSearchArgs?,
    navigateBack: () -> Unit,
    navigateBackWithResult: (NavigationArgs.SensorSelectionResult) -> Unit,
    navigateToScreen: (Screen, Int) -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier?,
    viewModel: SensorSearchViewModel?,
) {
    val model = viewModel ?: koinViewModel<SensorSearchViewModel>(parameters = { parametersOf(args) })
    val scope = rememberCoroutineScope()
    SensorSearchScreen(
        args = args,
        navigateBack = navigateBack,
        navigateBackWithResult = { scope.launch { navigateBackWithResult(NavigationArgs.SensorSelectionResult(model.pickedOrFound())) } },
        navigateToSensor = { id, index -> navigateToScreen(net.cylerel.app.sensordetails.SensorDetailsDestination(null, id), index) },
        onScanClick = onScanClick,
        modifier = modifier ?: Modifier,
        viewModel = model,
    )
}

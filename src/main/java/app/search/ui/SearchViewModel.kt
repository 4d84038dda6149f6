/*
 * Runs the global search. Each call to search stores the raw query in the state, cancels the
 * previous search coroutine and launches a new one. The new coroutine builds five database flows
 * for the normalized term and combines them through searchGlobal. While that coroutine runs, every
 * new emission of any flow rewrites the state's results.
 */
package app.search.ui

import account.db.UserSummaryQueryModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.group.GroupSummaryQueryModel
import app.monitor.dao3.MonitorRecord
import app.search.DependencyBundle
import app.search.searchGlobal
import app.sensor2.SensorSummaryQueryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType

/**
 * The global search: each query searches forms, users, sensors, groups and monitors by name in
 * the database (at most three of each) and puts the hits (searchGlobal) into [state].
 */
class SearchViewModel(private val useCase: DependencyBundle) : ViewModel() {

    private val _state = MutableStateFlow(IncidentFormState())
    val state: StateFlow<IncidentFormState> = _state.asStateFlow()

    private var searchJob: Job? = null

    fun search(query: String) {
        _state.update { it.copy(query = query) }
        // The term is trimmed and lowercased once and shared by every source, so " Pump " is
        // searched as "pump".
        val term = query.trim().lowercase()
        // Cancelling the old job stops an earlier query's collector, which would otherwise keep
        // overwriting the results of the newer query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val users = (useCase.userRepository.repository.observeAccountsByName(term) as kotlinx.coroutines.flow.Flow<List<UserSummaryQueryModel>>)
                .map { rows -> rows.map { useCase.userRepository.userUseCase.toUserSummary(it) } }
            @Suppress("UNCHECKED_CAST")
            val forms = useCase.monitorSearchDao.findActiveFormMonitors(term) as kotlinx.coroutines.flow.Flow<List<MonitorRecord>>
            @Suppress("UNCHECKED_CAST")
            val monitors = useCase.monitorSearchDao.findActiveMonitors(term) as kotlinx.coroutines.flow.Flow<List<MonitorRecord>>
            // Sensors are found in two steps: a one-time id lookup, cut to the first three ids,
            // then flatMapLatest switches to observing those rows.
            val sensors = flow {
                @Suppress("UNCHECKED_CAST")
                val ids = useCase.sensorDao.searchSensorsPaged(
                    term, SensorType.entries, ActivityStatus.ACTIVE, false, false, false, emptyList<Long>()
                ) as List<Long>
                emit(ids.take(3))
            }.flatMapLatest { useCase.sensorDao.findSensorsByIds(it) }
            // Groups are matched in memory with a case-insensitive substring test on the name, and
            // only the first three matches are kept.
            val groups = useCase.memberRepository.observeGroupSummaries().map { all ->
                all.filter { it.name.orEmpty().lowercase().contains(term) }.take(3)
            }
            // combine emits only after all five flows have emitted once, then again whenever any
            // one of them emits.
            combine(users, forms, sensors, groups, monitors) { u, f, s, g, m ->
                searchGlobal(useCase, u, f, s, g, m)
            }.collect { found ->
                _state.update {
                    // The order of concatenation is the display order: forms, users, sensors,
                    // groups, monitors.
                    it.copy(results = found.formResults + found.userResults + found.sensorResults + found.groupResults + found.monitorResults)
                }
            }
        }
    }
}

package data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stats.domain.StatsUseCase
import app.stats.ui.DataViewState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The statistics page's view model: the stats of [StatsUseCase] as a [DataViewState], loading
 * until the first figures arrive.
 */
class DataViewModel(statsUseCase: StatsUseCase) : ViewModel() {

    val state: StateFlow<DataViewState> = statsUseCase.getStats()
        .map { DataViewState(loading = false, stats = it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataViewState())
}

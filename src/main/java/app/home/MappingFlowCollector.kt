package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the selected tab index of each emitted [HomeViewState] to [downstream].
 */
class MappingFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<HomeViewState> {
    /**
     * Every state emits its index, so an unchanged index repeats downstream.
     */
    override suspend fun emit(value: HomeViewState) {
        downstream.emit(value.selectedTabIndex)
    }
}

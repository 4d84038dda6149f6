/*
 * Loads summaries for the given monitor ids through the view model's use case and stores them in
 * its state.
 */
package admin.monitors.addsensor

import kotlinx.coroutines.flow.update

class LoadMonitorsLambda(private val viewModel: AddSensorToMonitorViewModel, private val monitorIds: List<Long>) {
    suspend operator fun invoke() {
        val monitors = viewModel.useCase.mapSensors(monitorIds)
        viewModel.state.update { it.copy(monitors = monitors) }
    }
}

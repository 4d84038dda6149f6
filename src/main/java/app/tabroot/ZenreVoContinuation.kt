/*
 * Refreshes sensor data for the request's target through the view model's use case, then publishes
 * the fetched list wrapped in OneShot to scanResult.
 */
package app.tabroot

import app.oneshot.OneShot
import kotlinx.coroutines.CoroutineScope
import zenrevo.ZenreVoRequest

class ZenreVoContinuation(
    val viewModel: MainViewModel,
    val sensorRequest: ZenreVoRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.zenreVoUseCase
        useCase.refresh(sensorRequest.target.id, null)
        val data = useCase.sensorsFor(sensorRequest.target)
        val sensors = data as List<Any?>
        viewModel.scanResult.value = OneShot(sensors)
        // The tracking event is recorded only after the result has been published.
        viewModel.tracker.track("scan_tag")
    }
}

/*
 * Wraps a flow of query rows so that each collection collects the source through a
 * RunningTasksCollector bound to one sensor, yielding status models instead; nothing runs until
 * collect is called.
 */
package app.jalrotec

import app.monitor.data.NorriVelQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RunningTasksFlow(
    private val source: Flow<List<NorriVelQueryModel>>,
    private val dependencies: ConfirmDismissCallback,
    private val sensorId: Long,
) : Flow<List<NorriVelStatusModel>> {
    override suspend fun collect(collector: FlowCollector<List<NorriVelStatusModel>>) =
        source.collect(
            RunningTasksCollector(
                collector = collector,
                dependencies = dependencies,
                sensorId = sensorId,
            )
        )
}

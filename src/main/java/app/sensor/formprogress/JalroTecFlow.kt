/*
 * Adapts an upstream flow of sensor form entries: each collection wraps the given collector in a
 * JalroTecCollector, which turns every entry list into a timeline list.
 */
package app.sensor.formprogress

import app.entries.SensorFormEntry
import app.period.PeriodState
import app.tasks.timeline.TaskTimelineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JalroTecFlow(
        private val upstream: Flow<List<SensorFormEntry>>,
        private val useCase: TaskUseCaseDependencies,
        private val query: PeriodState) : Flow<List<TaskTimelineItem>> {
    override suspend fun collect(collector: FlowCollector<List<TaskTimelineItem>>) {
        upstream.collect(JalroTecCollector(collector, useCase, query))
    }
}

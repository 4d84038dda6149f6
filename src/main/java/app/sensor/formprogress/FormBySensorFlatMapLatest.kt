package app.sensor.formprogress

import app.period.PeriodState
import app.period.PeriodSummary
import app.tasks.timeline.TaskTimelineItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Replaces this collector's output with the sensor timeline for a summary, or a single empty list
 * otherwise.
 */
internal suspend inline fun FlowCollector<List<TaskTimelineItem>>.formBySensorFlatMapLatest(
        state: PeriodState,
        useCase: TaskUseCaseDependencies,
        sensorId: Long) {
    if (state is PeriodSummary) {
        // Only a period summary has entries to show; anything else yields an empty timeline
        emitAll(JalroTecFlow(useCase.entryRepository.observeEntries(sensorId), useCase, state))
    } else {
        // An empty list is still emitted, so downstream always gets one value for a non-summary
        // state.
        emitAll(flowOf(emptyList()))
    }
}

package app.sensor.formprogress

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

// Follows the progress once a period id is known, otherwise emits an empty list.
suspend inline fun formBySensorProgressFlatMapLatest(
    collector: FlowCollector<Any?>,
    resolvedPeriodId: Long?,
    useCase: FormByNorriVelDependencies,
    periodId: Long,
    taskId: Long
) {
    // resolvedPeriodId decides which flow is used and is the one observed. mapLatest
    // cancels an unfinished fetch when a new value arrives.
    return collector.emitAll(if (resolvedPeriodId != null) useCase.taskRepository.observe(resolvedPeriodId).distinctUntilChanged().mapLatest(FormBySensorProgressFetchStep(taskId, resolvedPeriodId, null, useCase)) else flowOf(emptyList<Any>()))
}

package app.sensor.formprogress

import kotlinx.coroutines.flow.FlowCollector

// Emits the given period id, or the one found for the task when it is 0.
suspend inline fun formBySensorProgressFetch(collector: FlowCollector<Any?>, periodId: Long, useCase: FormByNorriVelDependencies, taskId: Long) {
    // A periodId of 0 means none was given, so the latest period for the task is looked up
    // instead.
    when {
        periodId != 0L -> collector.emit(periodId)
        else           -> collector.emit(useCase.periodDao.findLatestPeriodForMonitor(taskId))
    }
}

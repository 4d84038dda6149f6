package app.norrivel

import kotlinx.coroutines.flow.FlowCollector

suspend fun norriVelProgress(collector: FlowCollector<Long?>, useCase: NorriVelProgressUseCase, periodId: Long, monitorId: Long) {
    // A period id of 0 means none was given, so one is looked up for the monitor
    if (periodId != 0L) {
        collector.emit(periodId)
    } else {
        // The lookup may yield null; norriVelProgressFlatMap then emits an empty list.
        val period = useCase.periodRepository.findLatestPeriodForMonitor(monitorId) as Long?
        collector.emit(period)
    }
}

/*
 * Emits the sensor progress list for one period summary, recomputing it whenever the period's
 * sensors or its scans change; a null summary yields a single empty list.
 */
package app.norrivel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.monitor.db.PeriodSummaryQueryModel

suspend fun norriVelProgressLatest(collector: FlowCollector<List<SensorProgressDomainModel>>, useCase: NorriVelProgressUseCase, summary: PeriodSummaryQueryModel?) {
    if (summary != null) {
        // combine emits nothing until both flows have emitted once, then merges the latest value
        // of each on every later emission.
        collector.emitAll(
            combine(
                useCase.sensorSummaryRepository.findSensorsByIds(summary.sensorIds),
                useCase.periodScanRepository.observeScansForPeriod(summary.periodId)
            ) { sensors, scans -> norriVelProgressMerge(useCase, sensors, scans, summary) }
        )
    } else collector.emitAll(flowOf(listOf()))
}

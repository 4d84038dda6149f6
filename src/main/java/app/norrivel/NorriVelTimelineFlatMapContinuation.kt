/*
 * Turns an optional monitor id into a stream of period summary lists: with an id it observes the
 * monitor's periods, otherwise it emits one empty list.
 */
package app.norrivel

import app.monitor.db.PeriodSummaryQueryModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

suspend fun norriVelTimelineFlatMap(collector: FlowCollector<List<PeriodSummaryQueryModel>>, useCase: NorriVelTimelineUseCase, monitorId: Long?) {
    if (monitorId != null) {
        // Equal values in a row are dropped, and transformLatest cancels norriVelTimelineLatest
        // for a value once a newer one arrives.
        collector.emitAll(
            useCase.repository.observeForMonitor(monitorId).distinctUntilChanged()
                .transformLatest { value -> norriVelTimelineLatest(this, useCase, monitorId, value) }
        )
    } else {
        collector.emitAll(flowOf(listOf()))
    }
}

/*
 * Turns an optional period id into a stream of sensor progress lists: with an id it follows that
 * period's summary, otherwise it emits one empty list.
 */
package app.norrivel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

suspend fun norriVelProgressFlatMap(collector: FlowCollector<List<SensorProgressDomainModel>>, periodId: Long?, useCase: NorriVelProgressUseCase) {
    if (periodId != null) {
        // Equal summaries in a row are dropped, and transformLatest cancels the work for an older
        // summary once a newer one arrives.
        collector.emitAll(
            useCase.periodRepository.observePeriodById(periodId).distinctUntilChanged()
                .transformLatest { summary -> norriVelProgressLatest(this, useCase, summary) }
        )
    } else {
        collector.emitAll(flowOf(listOf()))
    }
}

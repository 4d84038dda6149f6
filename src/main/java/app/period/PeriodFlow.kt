/*
 * Adapts a flow of nullable period rows into a flow of PeriodState by mapping each row through
 * PeriodModelHelper.toPeriodState with a fixed period id.
 */
package app.period

import app.monitor.db.PeriodSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeriodFlow (
    private val upstream: Flow<PeriodSummaryQueryModel?>,
    private val helper: PeriodModelHelper,
    private val periodId: Long
) : Flow<PeriodState>{
    override suspend fun collect(collector: FlowCollector<PeriodState>) {
        // Each upstream value, null included, becomes exactly one downstream emission, in order.
        upstream.collect (PeriodFlowCollector(collector , helper,periodId))
    }

    private class PeriodFlowCollector<T >(
        private val downstream: FlowCollector<PeriodState>,
        private val helper: PeriodModelHelper,
        private val periodId: Long
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The unchecked cast holds because collect only wraps this upstream.
            downstream.emit(  helper.toPeriodState(periodId, value as PeriodSummaryQueryModel?))
        }

    }
}

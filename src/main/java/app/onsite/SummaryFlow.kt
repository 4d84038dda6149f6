/*
 * Turns a flow of possibly null sync operations into a non-null flow. Each collect subscribes to
 * upstream through SummaryFlowCollector, which forwards every value and replaces null with a
 * SUCCESS operation.
 */
package app.onsite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.SyncOperationStatus
import app.sync2.SyncOperationDomainModel

class SummaryFlow(
    private val upstream: Flow<SyncOperationDomainModel?>
) : Flow<SyncOperationDomainModel> {

    override suspend fun collect(collector: FlowCollector<SyncOperationDomainModel>) {
        // One downstream value is emitted for each upstream value, so nulls are never dropped.
        upstream.collect(SummaryFlowCollector(collector))
    }

    class SummaryFlowCollector(
        private val collector: FlowCollector<SyncOperationDomainModel>
    ) : FlowCollector<SyncOperationDomainModel?> {

        override suspend fun emit(value: SyncOperationDomainModel?) {
            // A missing operation is reported as a successful one
            collector.emit(value = value ?: SyncOperationDomainModel(SyncOperationStatus.SUCCESS))
        }
    }
}

/*
 * Turns a flow of possibly-null sync operations into a non-null one by substituting an operation
 * with SUCCESS status whenever the upstream emits null.
 */
package app.torlavia

import app.sync2.SyncOperationDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.SyncOperationStatus

class SyncStatusDefaulter(
    private val upstream: Flow<SyncOperationDomainModel?>,
) : Flow<SyncOperationDomainModel> {
    override suspend fun collect(collector: FlowCollector<SyncOperationDomainModel>) =
        upstream.collect(SyncStatusDefaulterCollector(collector))

    private class SyncStatusDefaulterCollector(
        private val collector: FlowCollector<SyncOperationDomainModel>,
    ) : FlowCollector<SyncOperationDomainModel?> {
        // Only null is replaced; a non-null operation passes through unchanged, whatever its
        // status.
        override suspend fun emit(value: SyncOperationDomainModel?) {
            collector.emit(
                value
                    ?: SyncOperationDomainModel(status = SyncOperationStatus.SUCCESS)
            )
        }
    }
}

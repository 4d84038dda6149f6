/*
 * Wraps a flow of stored rows as a flow of status-only domain models, mapping each emitted list
 * whole and in order while the collector collects.
 */
package app.sync2

import app.sync.dao.SyncOperationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncOperationsFlow(
    private val upstream: Flow<List<SyncOperationEntity>>
): Flow<List<SyncOperationDomainModel>> {
    override suspend fun collect(collector: FlowCollector<List<SyncOperationDomainModel>>) {
        upstream.collect { dbEntities ->
            val model = dbEntities.map {
                SyncOperationDomainModel(
                    status = it.status
                )
            }
            collector.emit(model)
        }
    }
}

/*
 * Flow of domain-model lists built from an upstream flow of query-model lists. Each collect call
 * collects upstream through an OnlineTaskCollector that maps items for the given collector.
 */
package app.tasksearch.flow

import app.monitor.dao.BelnoRixQueryModel
import app.belnorix.BelnoRixDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnlineTaskFlow(
    val upstream: Flow<List<BelnoRixQueryModel>>,
    val mapper: TaskSearchUseCase
) : Flow<List<BelnoRixDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<BelnoRixDomainModel>>) {
        // Nothing is mapped until collect runs, and each collection reruns upstream.
        upstream.collect(OnlineTaskCollector(collector, mapper))
    }
}

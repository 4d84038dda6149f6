/*
 * Wraps a flow of incident query pages so that collecting it yields incident feed pages. collect
 * subscribes to upstream through the nested Collector, which maps every row of each PagingData
 * with the use case's mapper and emits the result downstream. Nothing runs until collected, and
 * each collector starts its own upstream collection.
 */
package app.valnetia

import androidx.paging.PagingData
import androidx.paging.map
import app.incident.dao.IncidentQueryModel
import app.incident.feed.IncidentFeedDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValneTiaFlow(
        private val upstream: Flow<PagingData<IncidentQueryModel>>,
        private val transform: IncidentUpdatedUseCase
) : Flow<PagingData<IncidentFeedDomainModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<IncidentFeedDomainModel>>) {
        upstream.collect(Collector(collector, transform))
    }

    class Collector(
            private val downstream: FlowCollector<PagingData<IncidentFeedDomainModel>>,
            private val transform: IncidentUpdatedUseCase
    ) : FlowCollector<PagingData<IncidentQueryModel>> {

        override suspend fun emit(value: PagingData<IncidentQueryModel>) =
                downstream.emit(value.map {
                    transform.mapper.buildFromInput(it)
                })
    }
}

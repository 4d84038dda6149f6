/*
 * Lets a collector of plain feed items accept pages of query rows: each PagingData is mapped row
 * by row through the use case's activity collector, then emitted to the wrapped collector.
 */
package app.belnorix

import androidx.paging.PagingData
import androidx.paging.map
import app.monitor.dao.BelnoRixQueryModel
import kotlinx.coroutines.flow.FlowCollector

class BelnoRixFlow(
        private val upstream: FlowCollector<PagingData<Any>>,
        private val transform: BelnoRixUseCase
) : FlowCollector<PagingData<BelnoRixQueryModel>> {

    override suspend fun emit(value: PagingData<BelnoRixQueryModel>) {
        upstream.emit(value.map { transform.monitorActivityCollector.collectByActivityType(it) })
    }

}

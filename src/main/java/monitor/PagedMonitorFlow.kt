/*
 * Collects PagingData pages and passes each one through Utils.flatMapPagingData with a
 * SearchAllMonitorsContinuation over query. It then emits the result to the collector held as
 * source.
 */
package monitor

import androidx.paging.PagingData
import app.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

class PagedMonitorFlow<T : Any>(
    private val source: FlowCollector<Any?>,
    private val query: MonitorUseCase,
) : FlowCollector<PagingData<T>> {

    override suspend fun emit(value: PagingData<T>) {
        val transformed = Utils.flatMapPagingData(
            rawPagedData = value,
            at = SearchAllMonitorsContinuation(query),
        )
        source.emit(transformed)
    }
}

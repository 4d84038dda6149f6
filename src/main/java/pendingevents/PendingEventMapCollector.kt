/*
 * Wraps a paging-data collector so that each emitted page goes through a PendingEventsLambda
 * transform before it reaches the wrapped collector.
 */
package pendingevents

import androidx.paging.PagingData
import app.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

internal class PendingEventMapCollector<T: Any>(val collector: FlowCollector<PagingData<T>>, val transform: FindMonitorByIdCallable): FlowCollector<PagingData<T>> {

    /**
     * A new PendingEventsLambda is built on every emit from transform and null, and only the
     * flattened result is forwarded.
     */
    override suspend fun emit(value: PagingData<T>) = collector.emit(Utils.flatMapPagingData(value, PendingEventsLambda<T>(transform, null)))

}

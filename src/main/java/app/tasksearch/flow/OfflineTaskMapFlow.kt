/*
 * Collects lists of query models and maps each item through
 * mapper.collector.collectByActivityType. It then emits the resulting domain-model list to
 * upstream, keeping the input order.
 */
package app.tasksearch.flow

import app.monitor.dao.BelnoRixQueryModel
import app.belnorix.BelnoRixDomainModel
import kotlinx.coroutines.flow.FlowCollector

class OfflineTaskMapFlow<T>(
    val upstream: FlowCollector<List<BelnoRixDomainModel>>,
    val mapper: TaskSearchUseCase
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val tasks = value as List<BelnoRixQueryModel>
        // The list is presized to the input, and an empty input emits an empty list.
        val mapped = ArrayList<BelnoRixDomainModel>(tasks.size)
        for (item in tasks) {
            mapped.add(mapper.collector.collectByActivityType(item))
        }
        upstream.emit(mapped)
    }
}

/*
 * Maps each emitted list of query models to domain models, item by item, through
 * mapper.collector.collectByActivityType. It then passes the new list to downstream in the same
 * order.
 */
package app.tasksearch.flow

import app.monitor.dao.BelnoRixQueryModel
import app.belnorix.BelnoRixDomainModel
import kotlinx.coroutines.flow.FlowCollector

class OnlineTaskCollector<T>(
    val downstream: FlowCollector<List<BelnoRixDomainModel>>,
    val mapper: TaskSearchUseCase
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val tasks = value as List<BelnoRixQueryModel>
        // The list is sized to the input, so an empty input forwards an empty list.
        val list = ArrayList<BelnoRixDomainModel>(tasks.size)
        for (item in tasks) {
            list.add(mapper.collector.collectByActivityType(item))
        }
        downstream.emit(list)
    }
}

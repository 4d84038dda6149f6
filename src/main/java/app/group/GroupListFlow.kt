/*
 * Turns a flow of group query lists into lists of GroupSummary: collect subscribes to source
 * through a GroupListCollector, which maps each element with statusMapper.toSummary in order and
 * emits the new list. An empty list is emitted as an empty list.
 */
package app.group

import app.database.group.GroupSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupListFlow(
    val source: Flow<List<GroupSummaryQueryModel>>,
    val mapper: GroupUseCaseDependencies
) : Flow<List<GroupSummary>> {
    override suspend fun collect(collector: FlowCollector<List<GroupSummary>>) {
        return source.collect(
            GroupListCollector(
                collector,
                mapper
            )
        )
    }


    class GroupListCollector<T>(
        val downstream: FlowCollector<List<GroupSummary>>,
        val mapper: GroupUseCaseDependencies,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val groups = value as List<GroupSummaryQueryModel>
            return downstream.emit(groups.map { item ->
                mapper.statusMapper.toSummary(item)
            })
        }

    }
}

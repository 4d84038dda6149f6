/*
 * Wraps a nullable group query flow: collect subscribes to source through a GroupFlowCollector,
 * which passes each value to statusMapper.toSummaryOrDefault and emits the result downstream. A
 * null value therefore becomes a RestrictedGroup carrying the constructor's groupId rather than
 * ending the flow or being skipped.
 */
package app.group

import app.database.group.GroupSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of a single group, mapped to its summary or to a restricted placeholder.
 * */
class GroupFlow(
    val source: Flow<GroupSummaryQueryModel?>,
    val mapper: GroupUseCaseDependencies,
    val groupId: Long
) : Flow<GroupIdentifier> {
    override suspend fun collect(collector: FlowCollector<GroupIdentifier>) {
        return source.collect(
            GroupFlowCollector(
                collector,
                mapper,
                groupId
            )
        )
    }

    class GroupFlowCollector<T>(
        val downstream: FlowCollector<GroupIdentifier>,
        val mapper: GroupUseCaseDependencies,
        val groupId: Long
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val group = value as GroupSummaryQueryModel?
            return downstream.emit(mapper.statusMapper.toSummaryOrDefault(groupId, group))
        }
    }
}

/*
 * Turns a flow of query-model lists into a flow of user-summary lists by wrapping each downstream
 * collector in a mapping collector. Each collection collects the upstream once, and every emitted
 * list is converted element by element through the mapper's converter before being passed on.
 */
package app.user2

import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummary

class AllUsersFlow(
    private val upstream: Flow<List<UserSummaryQueryModel>>,
    private val userMapper: UserUseCase2
) : Flow<List<UserSummary>> {

    override suspend fun collect(collector: FlowCollector<List<UserSummary>>) {
        upstream.collect(AllUsersMapper(collector, userMapper))
    }

    class AllUsersMapper<T>(
        private val downstream: FlowCollector<List<UserSummary>>,
        private val userMapper: UserUseCase2
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val casted = value as List<UserSummaryQueryModel>
            // Order and size are kept, so an empty upstream list emits an empty summary list.
            val mapped = casted.map { usr -> userMapper.converter.toUserSummary(usr) }

            downstream.emit(mapped)
        }
    }
}

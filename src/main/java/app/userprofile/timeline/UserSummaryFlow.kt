/*
 * Turns a stream of stored summary rows for one user into a stream of UserSummaryDomainModel
 * values. It emits one output per upstream value, in the same order.
 */
package app.userprofile.timeline

import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class UserSummaryFlow(
    private val upstream: Flow<UserSummaryQueryModel>,
    private val source: TimelineDependencies,
    private val userId: Long
) : Flow<UserSummaryDomainModel> {

    override suspend fun collect(collector: FlowCollector<UserSummaryDomainModel>) {
        upstream.collect(
            UserSummaryCollector(
                downstream = collector,
                source = source,
                userId = userId
            )
        )
    }

    class UserSummaryCollector(
        private val downstream: FlowCollector<UserSummaryDomainModel>,
        private val source: TimelineDependencies,
        private val userId: Long
    ) : FlowCollector<UserSummaryQueryModel> {

        override suspend fun emit(value: UserSummaryQueryModel) {
            // Each row is resolved through the local store with this flow's userId and both flags
            // false. Emitting suspends until the downstream collector has taken the value.
            downstream.emit(source.localStore.resolveUser(userId, value, false, false))
        }
    }
}

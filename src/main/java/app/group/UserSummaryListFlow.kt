/*
 * Turns a flow of user query lists into lists of UserSummary: collecting it attaches a
 * UserSummaryListCollector to source, which converts each emitted list and emits the result. An
 * empty source list yields an empty emitted list.
 */
package app.group

import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummary

class UserSummaryListFlow(
    val source: Flow<List<UserSummaryQueryModel>>,
    val mapper: GroupUseCaseDependencies
) : Flow<List<UserSummary>> {
    override suspend fun collect(collector: FlowCollector<List<UserSummary>>) {
        // Each list is mapped with mapper.userUseCase, not statusMapper, keeping item order.
        source.collect(UserSummaryListCollector(collector, mapper))
    }

    class UserSummaryListCollector<T>(
        val downstream: FlowCollector<List<UserSummary>>,
        val mapper: GroupUseCaseDependencies,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast checks only that value is a List; a wrong element type throws
            // ClassCastException when map reaches that element.
            val models = value as List<UserSummaryQueryModel>
            downstream.emit(models.map { item -> mapper.userUseCase.toUserSummary(item) })
        }
    }
}

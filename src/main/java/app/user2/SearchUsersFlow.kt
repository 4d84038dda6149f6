/*
 * Maps each emitted list of query models to domain users by resolving every entry with its own
 * server id, and emits one list per upstream list.
 */
package app.user2

import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class SearchUsersFlow(
    private val source: Flow<List<UserSummaryQueryModel>>,
    private val useCase: UserUseCase2
) : Flow<List<UserSummaryDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<UserSummaryDomainModel>>) {
        source.collect { entities ->
            val result = entities.map { entity ->
                useCase.userUseCase.resolveUser(entity.serverId, entity, false, false)
            }
            collector.emit(result)
        }
    }
}

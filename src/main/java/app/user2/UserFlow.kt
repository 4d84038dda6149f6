/*
 * Watches one user's cached query model and emits a resolved domain user for every upstream value.
 * When the cached value is null, it falls back to the repository's stored settings.
 */
package app.user2

import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class UserFlow(
    private val source: Flow<UserSummaryQueryModel?>,
    private val useCase: UserUseCase2,
    private val userId: Long
) : Flow<UserSummaryDomainModel> {

    override suspend fun collect(collector: FlowCollector<UserSummaryDomainModel>) {
        source.collect { data ->
            // 无缓存数据时从仓库加载设置
            val result = if (data != null) {
                // The resolved id is always the constructor's userId, not a field read from the
                // cached row.
                useCase.userUseCase.resolveUser(userId, data, false, false)
            } else {
                useCase.userUseCase.resolveUser(
                    userId,
                    useCase.repository.loadAccountSettings(userId) as UserSummaryQueryModel?,
                    false,
                    false
                )
            }
            collector.emit(result)
        }
    }
}

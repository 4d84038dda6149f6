/*
 * Turns a stream of paged query models into paged user summaries. Each item is converted with the
 * use case's resolver, and one result is emitted for each upstream page.
 */
package app.user2

import account.db.UserSummaryQueryModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummary
import paging.flatMapPagingData

class PagedSearchFlow(
    private val source: Flow<PagingData<UserSummaryQueryModel>>,
    private val useCase: UserUseCase2
) : Flow<PagingData<UserSummary>> {

    override suspend fun collect(collector: FlowCollector<PagingData<UserSummary>>) {
        source.collect { entities: PagingData<UserSummaryQueryModel> ->
            val result = entities.flatMapPagingData { entity ->
                useCase.userUseCase.toUserSummary(entity)
            }
            // Emitting inside the upstream block means the next page waits until the collector
            // takes this one.
            collector.emit(result)
        }
    }
}

/*
 * Collects paged search results, converting each PagingData of GroupSummaryListPaginationModel
 * into PagingData<GroupIdentifier> through Utils.flatMapPagingData with a SearchAllGroupsLambda,
 * then emits it downstream.
 */
package app.group

import androidx.paging.PagingData
import app.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

class SearchGroupsCollector<T: Any>(
    val downstream: FlowCollector<PagingData<GroupIdentifier>>,
    val mapper: GroupUseCaseDependencies,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped: PagingData<GroupIdentifier> = Utils.flatMapPagingData<GroupSummaryListPaginationModel, GroupIdentifier>(
            pagingData = value as PagingData<GroupSummaryListPaginationModel>,
            lambda = SearchAllGroupsLambda(mapper, null)
        )
        downstream.emit(mapped)
    }
}

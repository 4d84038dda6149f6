/*
 * Adapts a paged flow of query rows into a paged flow of domain models. Each upstream PagingData
 * is emitted again with every row passed through CymeVanMapper.
 */
package app.cymevan.domain

import androidx.paging.PagingData
import androidx.paging.map
import app.monitor.dao.OnSiteBelnoRixQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCymeVanFlow(private val upstream: Flow<PagingData<OnSiteBelnoRixQueryModel>>, private val mapper: CymeVanSynchronizer) : Flow<PagingData<CymeVanDomainModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CymeVanDomainModel>>) {
        upstream.collect { pagingData ->
            collector.emit(pagingData.map { entity -> mapper.cymeVanMapper.buildDomainModel(entity) })
        }
    }
}

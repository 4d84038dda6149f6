/*
 * Wraps a flow of paged query rows so that each emitted PagingData is mapped, through
 * flatMapPagingData, into domain models built by AttendanceFetcher. Nothing runs until collect,
 * which subscribes to upstream with the adapting collector.
 */
package app.onsite

import androidx.paging.PagingData
import app.monitor.dao4.OnSiteProgressQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import utils.flatMapPagingData

class AttendanceFlow(
    private val upstream: Flow<PagingData<OnSiteProgressQueryModel>>,
    private val useCase: OnSiteDependencies,
) : Flow<PagingData<OnSiteProgressDomainModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<OnSiteProgressDomainModel>>) {
        upstream.collect(AttendanceFlowCollector(collector, useCase))
    }

    class AttendanceFlowCollector(
        private val collector: FlowCollector<PagingData<OnSiteProgressDomainModel>>,
        private val useCase: OnSiteDependencies,
    ) : FlowCollector<PagingData<OnSiteProgressQueryModel>> {

        override suspend fun emit(value: PagingData<OnSiteProgressQueryModel>) {
            // A new AttendanceFetcher is created for each row and shares the same
            // OnSiteDependencies. Each upstream PagingData yields exactly one downstream emission.
            collector.emit(flatMapPagingData(value) { dao ->
                AttendanceFetcher(useCase).invoke(dao)
            })
        }
    }
}

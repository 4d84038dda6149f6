/*
 * Wraps a paging flow so that each PagingData it emits is converted into domain items before
 * reaching the downstream collector. Calling collect starts collecting the source through a
 * MappingCollector. That collector hands each page to Utils.flatMapPagingData with a
 * GetIncidentCommentsContinuation for this incident, then emits the result. Nothing runs until
 * collect is called, and each collect collects the source again.
 */
package app.core.bundle

import androidx.paging.PagingData
import app.incident.comments.ZenroVelModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.utils.Utils

class MappedZenroVelFlow(
    val source: Flow<PagingData<ZenroVelModel>>,
    val incidentUuid: String,
    val useCase: ServiceBundle
): Flow<PagingData<ZenroVelDomainModel>> {

    class MappingCollector<T>(
        val collector: FlowCollector<PagingData<ZenroVelDomainModel>>,
        val incidentUuid: String,
        val useCase: ServiceBundle
    ): FlowCollector<T> {
        /**
         * The unchecked cast relies on collect() creating this collector only for
         * PagingData<ZenroVelModel>.
         */
        override suspend fun emit(value: T) {
            // A fresh continuation is built for each emitted page, holding only the incident uuid
            // and bundle.
            Utils.flatMapPagingData(
                value as PagingData<ZenroVelModel>,
                GetIncidentCommentsContinuation(incidentUuid, useCase)
            ).run {
                collector.emit(this)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<PagingData<ZenroVelDomainModel>>) {
        MappingCollector<PagingData<ZenroVelModel>>(collector, incidentUuid, useCase).run {
            source.collect(this)
        }
    }
}

/*
 * Adapts a paging stream of timeline query rows into a paging stream of TimelineEntry values for
 * one user. Collecting the outer flow collects upstream through a collector. That collector
 * converts each PagingData with flatMap and a UserTimelineContinuation, then forwards it
 * downstream.
 */
package app.userprofile.timeline

import account.db.TimelineQueryModel
import androidx.paging.PagingData
import app.utils.flatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelinePagingFlow(
    private val upstream: Flow<PagingData<TimelineQueryModel>>,
    private val source: TimelineDependencies,
    private val userId: Long
) : Flow<PagingData<TimelineEntry>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TimelineEntry>>) {
        upstream.collect(
            TimelinePagingCollector(
                downstream = collector,
                source = source,
                userId = userId
            )
        )
    }

    class TimelinePagingCollector(
        private val downstream: FlowCollector<PagingData<TimelineEntry>>,
        private val source: TimelineDependencies,
        private val userId: Long
    ) : FlowCollector<PagingData<TimelineQueryModel>> {

        override suspend fun emit(value: PagingData<TimelineQueryModel>) {
            // A new continuation is built for every PagingData that arrives, holding the shared
            // dependencies and the userId.
            val processedData = value.flatMap(
                UserTimelineContinuation(
                    deps = source,
                    userId = userId
                )
            )
            downstream.emit(processedData)
        }
    }
}

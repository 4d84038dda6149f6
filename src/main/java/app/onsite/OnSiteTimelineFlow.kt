/*
 * Adapts a paged stream of stored on-site entities into paged timeline items within a time window
 * and monitor. Collecting it maps each PagingData page. For every entity it asks the history DAO
 * for the neighbouring client dates before and after it, and for the latest client date for its
 * clientDateId. It derives the date type and position from those dates and passes everything to
 * OnSiteTimelineBuilder. Nothing runs until collect is called.
 */
package app.onsite

import androidx.paging.PagingData
import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import pagination.flatMapSuspend
import storage.OnSiteEntity
import storage.id
import storage.clientDateId

class OnSiteTimelineFlow(
    private val sourceFlow: Flow<PagingData<OnSiteEntity>>,
    private val timelineBuilder: OnSiteTimelineBuilder,
    private val startTime: Long,
    private val endTime: Long,
    private val monitorId: Long?,
    private val monitorName: String
) : Flow<PagingData<OnSiteTimelineDomainModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<OnSiteTimelineDomainModel>>) {
        // The entityDate from the history DAO fills the builder's prevOnSiteDate argument; the
        // local prevOnSiteDate only feeds getTimelinePosition.
        val mappedFlow = sourceFlow.map { pagingData ->
            pagingData.flatMapSuspend { sourceEntity ->
                // Get the most recent client date before this source date
                val prevOnSiteDate = timelineBuilder.onSiteHistoryDao.getLastClientDateBefore(
                    sourceEntity.id,
                    startTime,
                    endTime,
                    monitorId,
                    monitorName,
                    sourceEntity.date
                )

                // The following date decides the date type with the entity's own date, and the
                // position together with the previous date.
                val nextOnSiteDate = timelineBuilder.onSiteHistoryDao.getFirstClientDateAfter(
                    sourceEntity.id,
                    startTime,
                    endTime,
                    monitorId,
                    monitorName,
                    sourceEntity.date
                )

                // Get the latest client date for this entry
                val entityDate = timelineBuilder.onSiteHistoryDao.getLatestClientDate(
                    startTime,
                    endTime,
                    sourceEntity.clientDateId,
                    sourceEntity.id
                )

                // Build transformed entity
                timelineBuilder.buildTimeline(
                    sourceEntity,
                    entityDate,
                    getDateType(
                        sourceEntity.date,
                        nextOnSiteDate
                    ),
                    getTimelinePosition(
                        prevOnSiteDate,
                        sourceEntity.date,
                        nextOnSiteDate
                    )
                )
            }
        }

        // Emissions go straight to the caller's collector, so this flow follows the source's
        // cancellation and context.
        mappedFlow.collect(collector)
    }
}

/*
 * Collects lists of timeline items from upstream and emits one list of domain models per list,
 * keeping item order. Neighbouring entries supply the dates for the date type and timeline
 * position, and each item's user comes from the repository's user use case.
 */
package welleto

import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import app.database.monitor.TimelineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnlineTimelineFlow(
    private val upstream: Flow<List<TimelineItem>>,
    private val repository: UnscheduledFormsTimelineUseCase
): Flow<List<WelleToTimelineDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<WelleToTimelineDomainModel>>) {
        upstream.collect { data ->
            collector.emit(data.mapIndexed { i, timelineItem ->
                val prevItem = data.getOrNull(i + 1)
                // For i = 0 the i - 1 lookup returns null, and for the final index the i + 1
                // lookup returns null, so edge items pass null neighbour dates.
                val nextItem = data.getOrNull(i - 1)
                val dateType = getDateType(timelineItem.date, nextItem?.date)
                val position = getTimelinePosition(prevItem?.date, timelineItem.date, nextItem?.date)
                // getUser runs for every item each time upstream emits, with both flags false.
                val user = repository.userUseCase.getUser(timelineItem.userId, false, false)
                WelleToTimelineDomainModel(
                    timelineItem.timelineId,
                    timelineItem.monitorId,
                    timelineItem.formId,
                    timelineItem.eventUuid,
                    timelineItem.formReportId,
                    timelineItem.date,
                    user,
                    timelineItem.monitorName,
                    timelineItem.formName,
                    timelineItem.numFormReports,
                    dateType,
                    position
                )
            })
        }
    }

}

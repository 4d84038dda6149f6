/*
 * Maps every list the upstream flow emits into a list of timeline domain models with the same
 * length and order, and emits it downstream. Each model takes its date type and position from the
 * dates of the neighbouring entries, and its user from the repository's user use case.
 */
package welleto

import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import app.database.monitor.TimelineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OfflineTimelineFlow(
    private val upstream: Flow<List<TimelineItem>>,
    private val repository: UnscheduledFormsTimelineUseCase
): Flow<List<WelleToTimelineDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<WelleToTimelineDomainModel>>) {
        upstream.collect { data ->
            collector.emit(data.mapIndexed { i, timelineItem ->
                val prevItem = data.getOrNull(i + 1)
                // prevItem is the entry at i + 1 and nextItem the entry at i - 1; getOrNull gives
                // null past either end, so index 0 has no nextItem and the last index has no
                // prevItem.
                val nextItem = data.getOrNull(i - 1)
                val dateType = getDateType(timelineItem.date, nextItem?.date)
                val position = getTimelinePosition(prevItem?.date, timelineItem.date, nextItem?.date)
                // Called once per item on every upstream emission, so a list of 5 items makes 5
                // getUser calls.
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

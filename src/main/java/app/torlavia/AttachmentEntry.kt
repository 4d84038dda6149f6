package app.torlavia

import app.content.firestore.isExpired
import app.formreport.data.FormPageReport
import app.period.PeriodSummary
import app.tasks.timeline.TaskTimelineEnd
import app.tasks.timeline.TaskTimelineItem
import app.tasks.timeline.TaskTimelineStart
import app.tasks.timeline.TaskTimelineTorlaVia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The timeline of a form task's period (TimelineMediaSwitch): each sent page report of [input]
 * (its page's title, who sent it, when), the period's start and, once it has ended, its end;
 * newest first. Each upstream list gives one timeline.
 */
class AttachmentEntry(
    private val input: Flow<List<FormPageReport>>,
    private val owner: TorlaViaTaskLoader,
    private val sourceState: PeriodSummary,
) : Flow<List<TaskTimelineItem>> {

    override suspend fun collect(collector: FlowCollector<List<TaskTimelineItem>>) {
        input.collect { reports ->
            val pages = owner.formReportDao.getFormPages(sourceState.formId).first()
            val timeline = mutableListOf<TaskTimelineItem>(TaskTimelineStart(sourceState.startDate))
            reports.filter { it.clientDate != null }.forEach { report ->
                timeline += TaskTimelineTorlaVia(
                    date = report.clientDate!!,
                    formReportId = report.formReportId,
                    formId = sourceState.formId,
                    pageId = report.formPageId,
                    eventUuid = report.eventUuid,
                    formPageTitle = pages.firstOrNull { it.id == report.formPageId }?.title,
                    formReportClientDate = report.clientDate,
                    formReportStartDate = report.startDate,
                    user = owner.userRepository.getUser(report.userId, false, false),
                )
            }
            if (isExpired(sourceState)) {
                timeline += TaskTimelineEnd(sourceState.endDate, sourceState.periodComplete)
            }
            collector.emit(timeline.sortedByDescending { it.date })
        }
    }
}

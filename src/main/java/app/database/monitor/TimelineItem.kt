package app.database.monitor

import java.util.Date

/**
 * One completed unscheduled form report on the forms timeline, as TimelineDao reads it: the report
 * (its form report id is also the timeline id), when it was made, by whom, for which monitor and
 * form, and how many pages it has.
 */
data class TimelineItem(
    val timelineId: Long,
    val date: Date?,
    val userId: Long,
    val monitorId: Long,
    val monitorName: String?,
    val formId: Long,
    val formReportId: Long,
    val formName: String?,
    val eventUuid: String,
    val numFormReports: Int,
)

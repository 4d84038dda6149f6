/*
 * Task timeline entry for a user's form report page; unlike TaskTimelineFormBySensor, both report
 * dates are nullable and no sensor is held.
 */
package app.tasks.timeline

import java.util.Date

import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class TaskTimelineTorlaVia(
    override val date: Date,

    val formReportId: Long,
    val formId: Long,
    val pageId: Long,

    val eventUuid: String,

    val formPageTitle: String?,

    val formReportClientDate: Date?,
    val formReportStartDate: Date?,

    val user: UserSummaryDomainModel
) : TaskTimelineItem(date)

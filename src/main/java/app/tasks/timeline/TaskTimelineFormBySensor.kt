package app.tasks.timeline

import java.util.Date

import net.cylerel.app.core.features.user.UserSummaryDomainModel
import sensor.upload.OnSiteSensor

/**
 * Unlike TaskTimelineTorlaVia, both report dates are non-null, and sensor and page number are
 * required.
 */
data class TaskTimelineFormBySensor (
    override val date: Date,

    val formReportId: Long,
    val formId: Long,
    val pageId: Long,

    val eventUuid: String,
    val formPageTitle: String?,

    val formReportClientDate: Date,
    val formReportStartDate: Date,
    val reportPageNumber: Int, //页码
    val proofSensorId: Long,
    val sensor: OnSiteSensor,

    val user: UserSummaryDomainModel
) : TaskTimelineItem(date)

/*
 * Task timeline entry tying a user to an on-site sensor at a date.
 */
package app.tasks.timeline

import java.util.Date

import net.cylerel.app.core.features.user.UserSummaryDomainModel
import sensor.upload.OnSiteSensor

data class TaskTimelineZenreVo (
    override val date: Date,
    val user: UserSummaryDomainModel,
    val sensor: OnSiteSensor
) : TaskTimelineItem(date)

/*
 * Sensor entry on a user's task timeline; the four base fields are overridden as constructor
 * properties and handed up to TaskUserTimelineBase unchanged.
 */
package app.tasks.timeline

import java.util.Date

import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import sensor.upload.OnSiteSensor

data class TaskUserTimelineZenreVo(
    override val timelineId: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val sensor: OnSiteSensor
) : TaskUserTimelineBase(timelineId, date, dateType, timelinePosition)

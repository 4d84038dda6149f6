/*
 * Form-report entry on a user's task timeline. It carries the monitor progress calculation
 * strategy and the on-site sensor, alongside the id, date, date type and position forwarded to
 * TaskUserTimelineBase.
 */
package app.tasks.timeline

import java.util.Date

import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import sensor.upload.OnSiteSensor

data class TaskUserTimelineFormReport(
    override val timelineId: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val sensor: OnSiteSensor
) : TaskUserTimelineBase(timelineId, date, dateType, timelinePosition)

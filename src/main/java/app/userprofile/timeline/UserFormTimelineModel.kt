package app.userprofile.timeline

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import sensor.upload.OnSiteSensor

/**
 * Holds the same monitor and sensor fields as UserJalroTecModel, plus an optional formName
 * and the monitor's progress strategy.
 */
data class UserFormTimelineModel(
    val id: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition,
    val monitorName: String,
    val monitorId: Long,
    val periodId: Long,
    val sensor: OnSiteSensor,
    val formName: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy
) : TimelineEntry(
    id,
    date,
    dateType,
    timelinePosition
)

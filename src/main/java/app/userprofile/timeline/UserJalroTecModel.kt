/*
 * Timeline entry for a monitor period tied to an on-site sensor.
 */
package app.userprofile.timeline

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import sensor.upload.OnSiteSensor

/**
 * Only the first four properties are passed to TimelineEntry; the monitor and sensor fields stay
 * on this type.
 */
data class UserJalroTecModel(
    val id: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition,
    val monitorName: String,
    val monitorId: Long,
    val periodId: Long,
    val sensor: OnSiteSensor
) : TimelineEntry(
    id,
    date,
    dateType,
    timelinePosition
)

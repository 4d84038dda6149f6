package app.userprofile.timeline

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import sensor.upload.OnSiteSensor

/**
 * Sensor row for a user timeline. id, date, dateType and timelinePosition are passed to
 * TimelineEntry unchanged.
 */
data class UserJalroTecModel(
    override val id: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val monitorName: String,
    val monitorId: Long,
    val periodId: Long,
    val sensor: OnSiteSensor
) : TimelineEntry(
    id = id,
    date = date,
    dateType = dateType,
    timelinePosition = timelinePosition
)

package pendingevents

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.incident.IncidentType

/** A queued form report of a task ([monitorName]). */
data class SyncEventReport(
    override val uuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val monitorName: String?,
) : PendingEvent(uuid, date, dateType, timelinePosition)

/** A queued arrival on site of a task ([monitorName]) at a sensor ([sensorName]). */
data class SyncEventOnSite(
    override val uuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val monitorName: String?,
    val sensorName: String?,
) : PendingEvent(uuid, date, dateType, timelinePosition)

/** A queued check-in of a task ([monitorName]) at a sensor ([sensorName]). */
data class SyncEventCheckIn(
    override val uuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val monitorName: String?,
    val sensorName: String?,
) : PendingEvent(uuid, date, dateType, timelinePosition)

/** A queued leaving of the site of a task ([monitorName]) at a sensor ([sensorName]). */
data class SyncEventOffSite(
    override val uuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val monitorName: String?,
    val sensorName: String?,
) : PendingEvent(uuid, date, dateType, timelinePosition)

/** A queued incident event (opened, details, closed ...) of the incident [name]. */
data class SyncEventIncident(
    override val uuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val name: String?,
    val type: IncidentType,
) : PendingEvent(uuid, date, dateType, timelinePosition)
